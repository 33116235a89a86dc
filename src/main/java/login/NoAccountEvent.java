package login;

/**
 * Posted when the number has no account yet.
 */
public final class NoAccountEvent {
}
