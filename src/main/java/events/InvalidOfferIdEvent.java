package events;

/**
 * Posted when the API does not know the requested offer id.
 */
public final class InvalidOfferIdEvent {
}
