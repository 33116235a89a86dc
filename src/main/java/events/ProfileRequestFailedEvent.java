package events;

/**
 * Posted when deleting the member's profile failed.
 */
public final class ProfileRequestFailedEvent {
}
