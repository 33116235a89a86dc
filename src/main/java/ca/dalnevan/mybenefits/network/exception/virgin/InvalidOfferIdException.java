package ca.dalnevan.mybenefits.network.exception.virgin;

/**
 * A VirginApiException which means something is wrong with the offer id.
 */
public class InvalidOfferIdException extends VirginApiException {
	public InvalidOfferIdException(String statusCode, String description) {
		super(statusCode, description, null);
	}

	@Override
	public String toString() {
		// Omits body and time-remaining, unlike the base toString.
		String s = getStatusCode() + " " + getDescription();
		return s;
	}
}
