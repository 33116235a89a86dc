/*
 * Holds the message, code and error-message array of a failed web-templates request; all three
 * start empty rather than null. getMessage returns only the stored message, replacing
 * ApiException's class-name message. toString lists all three, e.g. "message: m, code: c,
 * errorMessages: [a, b]".
 */
package ca.dalnevan.mybenefits.network.exception.marketing;

import ca.dalnevan.mybenefits.network.exception.ApiException;

import java.util.Arrays;

public class GetWebTemplatesException extends ApiException {
   private String code = "";
   private String[] errorMessages = new String[0];
   private String message = "";

   public GetWebTemplatesException() {
   }

   public GetWebTemplatesException(String message, String code, String[] errorMessages) {
      this.message = message;
      this.code = code;
      this.errorMessages = errorMessages;
   }

   public String getCode() {
      return this.code;
   }

   public String[] getErrorMessages() {
      // Returning a clone means a caller can change its copy without altering the stored array.
      return (String[])this.errorMessages.clone();
   }

   @Override
   public String getMessage() {
      return this.message;
   }

   @Override
   public String toString() {
      return "message: " + this.message + ", code: " + this.code + ", errorMessages: " + Arrays.toString(this.errorMessages);
   }
}
