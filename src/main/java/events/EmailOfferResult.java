package events;

/**
 * Posted when emailing an offer failed; status is 1 for the API's own refusal, 2 otherwise.
 */
public final class EmailOfferResult {
    /**
     * Not final; it stays 0 until the poster sets 1 or 2.
     */
    public int status;
}
