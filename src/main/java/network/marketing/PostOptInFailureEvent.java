package network.marketing;

/**
 * Posted when sending the marketing decision failed.
 */
public final class PostOptInFailureEvent {
}
