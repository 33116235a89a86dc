package events;

/**
 * Posted when the API answers with a middleware error; statusCode is the API status code.
 */
public final class MiddleWareErrorEvent {
    /**
     * The API status code string, passed on as received.
     */
    public final String statusCode;

    public MiddleWareErrorEvent(String statusCode) {
        this.statusCode = statusCode;
    }
}
