/*
 * A VirginApiException with a null body; toString joins only the status code and description with
 * a space.
 */
package ca.dalnevan.mybenefits.network.exception.virgin;

public class RemoteConnectionException extends VirginApiException {
	public RemoteConnectionException(String statusCode, String description) {
		super(statusCode, description, null);
	}

	@Override
	public String toString() {
		String s = getStatusCode() + " " + getDescription();
		return s;
	}
}
