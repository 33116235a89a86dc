package events;

/**
 * Posted when the feedback was sent.
 */
public final class FeedbackReceivedEvent {
}
