package app.profile.ui;

/**
 * Posted when saving the member's profile failed.
 */
public final class UpdateProfileFailureEvent {
}
