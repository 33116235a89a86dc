/*
 * A VirginApiException with a null body that keeps a CheckRedemptionEligibilityResponse.Response
 * in its own field, returned by getRedeemOfferResponse, so the inherited getCheckRedeemResponse
 * returns null for it.
 */
package ca.dalnevan.mybenefits.network.exception.virgin;

import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;

/**
 * A VirginApiException for the offer not claimed error
 */
public class OfferNotClaimedException extends VirginApiException {

	private CheckRedemptionEligibilityResponse.Response redeemOfferResponse;

	public OfferNotClaimedException(String statusCode, String description, CheckRedemptionEligibilityResponse.Response redeemOfferResponse) {
		super(statusCode, description, null);
		this.redeemOfferResponse = redeemOfferResponse;
	}

	public CheckRedemptionEligibilityResponse.Response getRedeemOfferResponse() {
		return redeemOfferResponse;
	}
}
