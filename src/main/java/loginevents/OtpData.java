package loginevents;

/**
 * Posted when a one-time code was sent: its token, the message to show and the resend wait.
 */
public final class OtpData {
    /**
     * Plain mutable fields with no defaults: the strings start null and the timer starts at 0
     * until the poster sets them.
     */
    public String otpToken;
    public String displayMessage;
    public int resendOtpWaitTimer;
}
