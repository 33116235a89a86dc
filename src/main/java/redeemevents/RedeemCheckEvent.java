package redeemevents;

/**
 * Posted when a game prize's redemption check succeeded; code names the request.
 */
public final class RedeemCheckEvent {
    public final int code;

    /**
     * The code is stored exactly as given; the event carries nothing else.
     */
    public RedeemCheckEvent(int code) {
        this.code = code;
    }
}
