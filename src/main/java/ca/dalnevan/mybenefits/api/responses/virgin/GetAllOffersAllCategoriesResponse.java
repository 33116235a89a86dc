/*
 * Serializable reply listing offers across all categories in their partial form. Both levels
 * implement Serializable so the whole tree can be serialized together.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import java.io.Serializable;
import java.util.List;

public class GetAllOffersAllCategoriesResponse implements Serializable {
    public Response response;

    public static class Response implements Serializable {
        public String status;
        public String statuscode;
        public String statusdescr;
        public List<PartialApiOfferDetails> offers;

        @Override
        public String toString() {
            return "Response { " + status + " " + statuscode + " " + statusdescr + "\n" + offers + " }\n";
        }
    }

    /**
     * Requires response to be set, since printing delegates to it.
     */
    @Override
    public String toString() {
        return response.toString();
    }
}
