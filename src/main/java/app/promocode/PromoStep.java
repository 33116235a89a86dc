package app.promocode;

/**
 * The one-time-code step RequestOTPService runs: ask for a code, or check the code typed.
 */
public enum PromoStep {
    /**
     * A code has to be requested before it can be validated.
     */
    OTP_REQUEST,
    OTP_VALIDATE
}
