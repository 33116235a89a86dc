package app.offers.ui;

/**
 * Posted when an offer was found expired and dropped; offerId is that offer.
 */
public final class OfferSavedEvent {
    /**
     * The id of the expired offer that was dropped.
     */
    public String offerId;
}
