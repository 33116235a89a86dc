package profile;

/**
 * Posted when the member's profile was saved or reloaded.
 */
public final class ProfileUpdatedEvent {
}
