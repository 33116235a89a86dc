package t2;

/**
 * Posted when on-network sign-in failed.
 */
public final class AuthErrorEvent {
}
