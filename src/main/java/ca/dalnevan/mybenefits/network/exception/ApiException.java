package ca.dalnevan.mybenefits.network.exception;

import java.io.IOException;

public class ApiException extends IOException {
   @Override
   public String getMessage() {
      // The message comes from toString, so each subclass's toString also serves as its message.
      return this.toString();
   }

   /** The class name, for an ApiException whose class gives no toString of its own. */
   @Override
   public String toString() {
      return this.getClass().getName();
   }
}
