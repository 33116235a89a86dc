package login;

/**
 * Posted when the PIN or password was wrong.
 */
public final class InvalidPasswordEvent {
}
