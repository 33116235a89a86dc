/*
 * Unchecked exception holding a partner code; getMessage builds its text from that code on every
 * call.
 */
package ca.dalnevan.mybenefits.network.exception.virgin;

public class NoLocationsFoundException extends RuntimeException {

	private String partnerCode;

	public NoLocationsFoundException(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	@Override
	public String getMessage() {
		return "GetPartnerLocations API call with partner code " + partnerCode + " returned null";
	}
}
