/*
 * Checked exception that carries an OffNetworkAuthResponse in a public final field and sets no
 * message.
 */
package ca.dalnevan.mybenefits.network.exception.virgin;

import ca.dalnevan.mybenefits.api.responses.virgin.OffNetworkAuthResponse;

public class UnexpectedResponseException extends Exception {
	public final OffNetworkAuthResponse response;

	public UnexpectedResponseException(OffNetworkAuthResponse response) {
		this.response = response;
	}
}
