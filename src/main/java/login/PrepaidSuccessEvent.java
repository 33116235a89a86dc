package login;

/**
 * Posted when the number was recognised as a prepaid account.
 */
public final class PrepaidSuccessEvent {
}
