package login;

/**
 * Posted when a prepaid account is locked after too many attempts.
 */
public final class AccountLockedEvent {
}
