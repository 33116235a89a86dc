/*
 * Featured-offers reply: a status triple plus a list of offer ids, each with its recommended flag
 * as a raw string.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import java.util.List;

public class FeaturedOffersResponse {
    public Response response;

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public List<RecommendedOffer> offers;

        @Override
        public String toString() {
            return "Response { " + status + " " + statuscode + " " + statusdescr + "\n" + offers + " }\n";
        }
    }

    public static class RecommendedOffer {
        public String id;
        public String recommended;

        @Override
        public String toString() {
            return "RecommendedOffer { " + id + " " + recommended + " }";
        }
    }

    /**
     * Printing delegates to the inner Response, so response must be set first.
     */
    @Override
    public String toString() {
        return response.toString();
    }
}
