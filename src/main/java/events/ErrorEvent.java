package events;

/**
 * Posted when a request failed: code names the request, exception is the API error.
 */
public final class ErrorEvent {
    public int code;
    public Exception exception;

    /**
     * This form leaves code at 0 and exception null.
     */
    public ErrorEvent() {
    }

    public ErrorEvent(int code) {
        this.code = code;
    }
}
