package loginevents;

import app.promocode.PromoStep;

/**
 * Posted when a one-time-code request or check was refused: the API status code, the step
 * that failed and the time left before a retry.
 */
public final class OtpErrorEvent {
    public final String statusCode;
    public final PromoStep type;
    public final long timeRemaining;

    /**
     * All three values are kept as passed, including a null statusCode or type; nothing is checked
     * here.
     */
    public OtpErrorEvent(String statusCode, PromoStep type, long timeRemaining) {
        this.statusCode = statusCode;
        this.type = type;
        this.timeRemaining = timeRemaining;
    }
}
