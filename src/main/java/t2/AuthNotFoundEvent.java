package t2;

/**
 * Posted when on-network sign-in found no usable account.
 */
public final class AuthNotFoundEvent {
}
