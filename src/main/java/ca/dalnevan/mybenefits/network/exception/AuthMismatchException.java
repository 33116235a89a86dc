/*
 * An API exception built from a status code and a description, with null as the third superclass
 * argument. Its toString joins the code and description with one space, e.g. "401 Unauthorized".
 */
package ca.dalnevan.mybenefits.network.exception;

import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;

public class AuthMismatchException extends VirginApiException {
   public AuthMismatchException(String statusCode, String description) {
      super(statusCode, description, null);
   }

   @Override
   public String toString() {
      return this.getStatusCode() + " " + this.getDescription();
   }
}
