/*
 * Carries a Virgin API error as a status code, a description and an optional string map, plus at
 * most one extra detail chosen by constructor: a CheckRedemptionEligibilityResponse.Response, a
 * RedeemOfferResponse.Response or a time remaining. Details a constructor does not set stay null,
 * or 0 for the time. Only the redeem response can be replaced after construction, through
 * setRedeemResponse.
 */
package ca.dalnevan.mybenefits.network.exception.virgin;

import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.RedeemOfferResponse;
import ca.dalnevan.mybenefits.network.exception.ApiException;

import java.util.Collections;
import java.util.Map;

/**
 * Provides specialized error details from the Virgin Api
 */
public class VirginApiException extends ApiException {

	private final String statusCode;
	private final String description;
	private CheckRedemptionEligibilityResponse.Response response;
	/**
	 * body may be null
	 */
	private final Map<String, String> body;
	private RedeemOfferResponse.Response redeemResponse;

	public VirginApiException(String statusCode, String description, Map<String, String> body) {
		this.statusCode = statusCode;
		this.description = description;
		this.body = body;
	}

	public VirginApiException(String statusCode, String description, Map<String, String> body, CheckRedemptionEligibilityResponse.Response response) {
		this.statusCode = statusCode;
		this.description = description;
		this.body = body;
		this.response = response;
	}

	public VirginApiException(String statusCode, String description, Map<String, String> body, RedeemOfferResponse.Response redeemResponse) {
		this.statusCode = statusCode;
		this.description = description;
		this.body = body;
		this.redeemResponse = redeemResponse;
	}

	/**
	 * The only constructor that sets timeRemaining; all the others leave it 0.
	 */
	public VirginApiException(String statusCode, String description, Map<String, String> body, long timeRemaining) {
		this.statusCode = statusCode;
		this.description = description;
		this.body = body;
		this.timeRemaining = timeRemaining;
	}

	private long timeRemaining;

	/**
	 * Unlike the other constructors, gives an empty body instead of whatever the caller passes,
	 * which for the subclasses is null.
	 */
	public VirginApiException() {
		statusCode = "404";
		description = "";
		body = Collections.<String, String>emptyMap();
	}

	public Map<String, String> getBody() {
		return body;
	}

	public CheckRedemptionEligibilityResponse.Response getCheckRedeemResponse() {
		return response;
	}

	public String getDescription() {
		return description;
	}

	public RedeemOfferResponse.Response getRedeemResponse() {
		return redeemResponse;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public long getTimeRemaining() {
		return timeRemaining;
	}

	public void setRedeemResponse(RedeemOfferResponse.Response redeemResponse) {
		this.redeemResponse = redeemResponse;
	}

	@Override
	public String toString() {
		// Example: status "E1", description "Bad", a null body and no time give "E1 Bad with
		// fields: null time-remaining 0".
		String s = statusCode + " " + description + " with fields: " + body + " time-remaining " + timeRemaining;
		return s;
	}
}
