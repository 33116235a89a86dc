/*
 * Reply to an email-offer request; emailsent is kept as the raw string received.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

public class EmailOfferResponse {
    public Response response;

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public String emailsent;
    }
}
