/*
 * Redemption eligibility reply whose fields stay as the raw strings received.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import util.StringUtils;

public class CheckRedemptionEligibilityResponse {
    public Response response;

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public String canredeem;
        public String remainingattempts;
        public String userAcceptedTnC;
        public RedeemOfferData data;

        /**
         * Returns true only when userAcceptedTnC matches "Y" ignoring case. "N", null, empty or
         * any other value gives false, so an unknown value counts as not accepted.
         */
        public boolean checkUserAcceptedTedTnc(){
            String userAcceptedTedTnc = userAcceptedTnC;
            if(StringUtils.isNotEmpty(userAcceptedTedTnc)){
                if("Y".equalsIgnoreCase(userAcceptedTedTnc)) return true;
                else if("N".equalsIgnoreCase(userAcceptedTedTnc)) return false;
            }
            return false;
        }
    }
}
