/*
 * A VirginApiException with a null body whose toString gives just the status code and description.
 */
package ca.dalnevan.mybenefits.network.exception.virgin;

public class MiddleWareException extends VirginApiException {
	public MiddleWareException(String statusCode, String description) {
		super(statusCode, description, null);
	}

	@Override
	public String toString() {
		String s = getStatusCode() + " " + getDescription();
		return s;
	}
}
