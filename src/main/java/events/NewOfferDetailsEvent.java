package events;

import ca.dalnevan.mybenefits.models.OfferDetails;

/**
 * Posted with an offer's freshly loaded details.
 */
public final class NewOfferDetailsEvent {
    /**
     * Only the reference is final; the details object itself can still change.
     */
    public final OfferDetails offerDetails;

    public NewOfferDetailsEvent(OfferDetails offerDetails) {
        this.offerDetails = offerDetails;
    }
}
