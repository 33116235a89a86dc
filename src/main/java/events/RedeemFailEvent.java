package events;

import ca.dalnevan.mybenefits.api.responses.virgin.RedeemOfferResponse;

/**
 * Posted when redeeming an offer failed. errorCode is the mapped error code; redeemResponse is the
 * API's answer when there was one.
 */
public final class RedeemFailEvent {
    public int errorCode;
    public RedeemOfferResponse.Response redeemResponse;

    /**
     * This form leaves errorCode at 0; redeemResponse stays null when the API gave no answer.
     */
    public RedeemFailEvent() {
    }

    public RedeemFailEvent(int errorCode) {
        this.errorCode = errorCode;
    }
}
