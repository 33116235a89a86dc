package login;

/**
 * Posted when a postpaid account is locked after too many attempts.
 */
public final class AccountFallbackEvent {
}
