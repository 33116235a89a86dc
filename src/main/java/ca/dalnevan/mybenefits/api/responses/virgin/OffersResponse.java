/*
 * Reply carrying a plain list of offer id strings with a status. toString delegates to the nested
 * Response, so response must be set.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import java.util.List;

public class OffersResponse {
    public Response response;

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public List<String> offers;

        @Override
        public String toString() {
            return "Response { " + status + " " + statuscode + " " + statusdescr + "\n" + offers + " }\n";
        }
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
