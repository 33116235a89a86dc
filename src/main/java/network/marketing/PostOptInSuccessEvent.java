package network.marketing;

/**
 * Posted when the marketing decision was sent.
 */
public final class PostOptInSuccessEvent {
}
