/*
 * Models the homepage reply as a tree of public-field classes. Response holds status strings and
 * Data. Data groups the profile pill, four offer lists, OTP request and validation results, a
 * feedback result and user links. The OTP classes return their tokens only when
 * StringUtils.isNotEmpty accepts them, and null otherwise. Callers can therefore test for null
 * alone. Every class here is Serializable, and Java serialization of the tree needs each nested
 * field type to be Serializable as well.
 */
package ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage;

import ca.dalnevan.mybenefits.api.responses.virgin.PartialApiOfferDetails;

import java.io.Serializable;
import java.util.List;

import util.StringUtils;

public class HomepageResponse implements Serializable {
    public Response response;

    @Override
    public String toString() {
        // Throws NullPointerException when response was never set.
        return response.toString();
    }

    public static class Response implements Serializable {
        public String status;
        public String statuscode;
        public String statusdescr;
        public Data data;

        @Override
        public String toString() {
            return "{\n" + status + " " + statuscode + " " +  statusdescr
                    + "\n\tdata: " + data
                    + "\n}";
        }
    }

    public static class Data implements Serializable {
        public ProfilePill profilepill;
        public List<PartialApiOfferDetails> merchandisedoffers;
        public List<PartialApiOfferDetails> personalizedoffers;
        public List<PartialApiOfferDetails> aggregatedoffers;
        public List<PartialApiOfferDetails> categoryoffers;

        public GetOtpResponse getotpresponse;
        public ValidateOtpResponse validateotpresponse;
        public FeedbackApiResponse feedbackapiresponse;

        public User_Links user_links;

        @Override
        public String toString() {
            // getotpresponse, validateotpresponse and user_links are left out of this text.
            return "{\n\n\tprofilepill: " + profilepill
                    + "\n\tmerchandisedoffers: " + merchandisedoffers
                    + "\n\tpersonalizedoffers: " + personalizedoffers
                    + "\n\taggregatedoffers: " + aggregatedoffers
                    + "\n\tcategoryoffers: " + categoryoffers
                    + "\n\tfeedbackapiresponse: " + feedbackapiresponse
                    + "\n}";
        }
    }

    public static class GetOtpResponse implements Serializable {
        public int resendotpwaittimer;
        public String otptoken;
        public String displaymessage;
        public long timeremaining;

        /**
         * Private, so other code must go through getOtpToken, which turns a rejected token into
         * null.
         */
        private boolean hasToken() {
            return StringUtils.isNotEmpty(otptoken);
        }

        /**
         * Returns otptoken only when hasToken passes and null otherwise, so callers never see a
         * value that StringUtils.isNotEmpty rejects.
         */
        public String getOtpToken() {
            if (hasToken()) {
                return otptoken;
            } else {
                return null;
            }
        }
    }

    public static class ValidateOtpResponse implements Serializable {
        /**
         * Kept as a String rather than a boolean, so callers compare its text.
         */
        public String isotpvalid;
        public String keepalivetoken;
        public String ldapsubid;

        /**
         * Follows the same rule as getOtpToken: keepalivetoken when hasKeepAliveToken passes,
         * otherwise null.
         */
        public String getToken() {
            if (hasKeepAliveToken()) {
                return keepalivetoken;
            } else {
                return null;
            }
        }

        /**
         * Public, unlike hasToken above, so callers can test for the token without fetching it.
         */
        public boolean hasKeepAliveToken() {
            return StringUtils.isNotEmpty(keepalivetoken);
        }

        @Override
        public String toString() {
            return "ValidateOtpResponse{" +
                    "isotpvalid='" + isotpvalid + '\'' +
                    ", keepalivetoken='" + keepalivetoken + '\'' +
                    ", ldapsubid='" + ldapsubid + '\'' +
                    '}';
        }
    }

    public static class FeedbackApiResponse implements Serializable {
        public String respvalue;

        @Override
        public String toString() {
            return "FeedbackApiResponse{" +
                    "respvalue='" + respvalue + '\'' +
                    '}';
        }
    }

}
