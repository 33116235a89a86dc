package authresults;

/**
 * Posted when the number was recognised as a Distributel account.
 */
public final class DistributelSuccessEvent {
}
