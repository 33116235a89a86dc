package events;

/**
 * Posted when loading an offer's details failed.
 */
public final class GetOfferDetailsFailedEvent {
}
