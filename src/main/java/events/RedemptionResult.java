package events;

import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;

/**
 * Posted when an offer cannot be redeemed now. status is the reason code; response is the
 * eligibility answer when the API sent one.
 */
public final class RedemptionResult {
    public final int status;
    /**
     * Not set by the constructor, so it is null until the poster assigns it.
     */
    public CheckRedemptionEligibilityResponse.Response response;

    public RedemptionResult(int status) {
        this.status = status;
    }
}
