package events;

import ca.dalnevan.mybenefits.api.responses.virgin.RedeemOfferResponse;

/**
 * Posted with the redemption the API returned for a redeemed offer.
 */
public final class RedeemSuccessEvent {
    public final RedeemOfferResponse.Redemption redemption;

    /**
     * Stores the redemption as given; the event adds nothing to it.
     */
    public RedeemSuccessEvent(RedeemOfferResponse.Redemption redemption) {
        this.redemption = redemption;
    }
}
