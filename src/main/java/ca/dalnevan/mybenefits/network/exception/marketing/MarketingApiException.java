/*
 * Holds one error string, empty unless one is given. Its toString gives "error: " followed by that
 * string, and since ApiException.getMessage returns toString, the message reads the same, e.g.
 * "error: timeout".
 */
package ca.dalnevan.mybenefits.network.exception.marketing;

import ca.dalnevan.mybenefits.network.exception.ApiException;

public class MarketingApiException extends ApiException {
   private String error = "";

   public MarketingApiException() {
   }

   public MarketingApiException(String error) {
      this.error = error;
   }

   public String getError() {
      return this.error;
   }

   @Override
   public String toString() {
      return "error: " + this.error;
   }
}
