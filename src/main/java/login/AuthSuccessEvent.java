package login;

/**
 * Posted when the member signed in.
 */
public final class AuthSuccessEvent {
}
