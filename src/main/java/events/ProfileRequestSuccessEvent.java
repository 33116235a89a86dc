package events;

/**
 * Posted when the member's profile was deleted.
 */
public final class ProfileRequestSuccessEvent {
}
