/*
 * Reply wrapping one full ApiOfferDetails. Printing goes through the nested Response, which lists
 * the status and details, so response must be set before toString.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

public class OfferDetailsResponse {
    public Response response;

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public ApiOfferDetails details;

        @Override
        public String toString() {
            return "Response { " + status + " " + statuscode + " " + statusdescr + "\n\t" + details + " }\n";
        }
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
