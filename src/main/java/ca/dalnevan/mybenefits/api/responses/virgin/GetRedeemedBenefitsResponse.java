/*
 * Reply listing the user's redeemed benefits as RedeemedOffer models.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import ca.dalnevan.mybenefits.models.RedeemedOffer;

import java.util.ArrayList;
import java.util.List;

public class GetRedeemedBenefitsResponse {
    public Response response;

    /**
     * Never returns null. A missing response or list gives a new empty ArrayList, while a present
     * list is returned itself, so changes to it reach this object.
     */
    public List<RedeemedOffer> getBenefits() {
        return response != null && response.benefits != null ? response.benefits : new ArrayList<>();
    }

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public List<RedeemedOffer> benefits;

        @Override
        public String toString() {
            return "Response { " + status + " " + statuscode + " " + statusdescr + "\n" + benefits + " }\n";
        }
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
