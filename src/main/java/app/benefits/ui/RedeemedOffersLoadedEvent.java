package app.benefits.ui;

/**
 * Posted when the member's saved or used benefits were loaded.
 */
public final class RedeemedOffersLoadedEvent {
}
