package events;

/**
 * Posted when the API could not reach its remote system; statusCode is the API status code.
 */
public final class RemoteConnectionErrorEvent {
    /**
     * The API status code, kept as the string it sent.
     */
    public final String statusCode;

    public RemoteConnectionErrorEvent(String statusCode) {
        this.statusCode = statusCode;
    }
}
