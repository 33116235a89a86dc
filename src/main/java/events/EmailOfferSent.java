package events;

/**
 * Posted when an offer was emailed.
 */
public final class EmailOfferSent {
}
