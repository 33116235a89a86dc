/*
 * Holds an Nsi API error as four strings. The no-argument constructor sets status "404" and empty
 * strings; the other constructor sets only the status.
 */
package ca.dalnevan.mybenefits.network.exception.nsi;

import ca.dalnevan.mybenefits.network.exception.ApiException;

public class NsiApiException extends ApiException {

	private String statusCode;
	private String errorCode;
	private String errorMessage;
	private String code;

	public NsiApiException() {
		statusCode = "404";
		errorCode = "";
		errorMessage = "";
		code = "";
	}

	public NsiApiException(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getCode() {
		return code;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getStatusCode() {
		return statusCode;
	}

	@Override
	public String toString() {
		// With the one-argument constructor, the three unset fields print as "null".
		return statusCode + " " + errorCode + " " + errorMessage + " " + code;
	}
}
