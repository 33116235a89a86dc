package events;

import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;

/**
 * Posted with the eligibility answer when an offer can be redeemed.
 */
public final class RedemptionEligibleResult {
    public final CheckRedemptionEligibilityResponse response;

    /**
     * Stores the full eligibility response as given.
     */
    public RedemptionEligibleResult(CheckRedemptionEligibilityResponse response) {
        this.response = response;
    }
}
