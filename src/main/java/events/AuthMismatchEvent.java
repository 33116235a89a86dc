package events;

/**
 * Posted when the API rejects the stored authentication key; statusCode is the API status code.
 */
public final class AuthMismatchEvent {
    /**
     * Kept as the string the API sent; it is never parsed as a number.
     */
    public final String statusCode;

    public AuthMismatchEvent(String statusCode) {
        this.statusCode = statusCode;
    }
}
