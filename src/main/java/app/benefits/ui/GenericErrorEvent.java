package app.benefits.ui;

/**
 * Posted when a request failed for a reason not reported by another event.
 */
public final class GenericErrorEvent {
}
