package login;

/**
 * Posted when the number was recognised as a postpaid account.
 */
public final class PostpaidSuccessEvent {
}
