/*
 * A VirginApiException with a null body, built with or without a
 * CheckRedemptionEligibilityResponse.Response; the two-argument constructor leaves that response
 * null. toString prints status and description only.
 */
package ca.dalnevan.mybenefits.network.exception.virgin;

import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;

/**
 * A VirginApiException for the wrong security answer error
 */
public class WrongSecurityAnswerException extends VirginApiException {
	public WrongSecurityAnswerException(String statusCode, String description) {
		super(statusCode, description, null);
	}

	/**
	 * Kept apart from the inherited response field, so getCheckRedeemResponse returns null for
	 * this exception.
	 */
	private CheckRedemptionEligibilityResponse.Response redeemOfferResponse;

	public WrongSecurityAnswerException(String statusCode, String description, CheckRedemptionEligibilityResponse.Response redeemOfferResponse) {
		super(statusCode, description, null);
		this.redeemOfferResponse = redeemOfferResponse;
	}

	public CheckRedemptionEligibilityResponse.Response getRedeemOfferResponse() {
		return redeemOfferResponse;
	}

	@Override
	public String toString() {
		String s = getStatusCode() + " " + getDescription();
		return s;
	}
}
