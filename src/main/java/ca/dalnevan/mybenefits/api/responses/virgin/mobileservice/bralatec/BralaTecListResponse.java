/*
 * Models a list response. Its Response holds status strings and a BralaTecData block of
 * Translation texts, together with a list of WinnerList groups.
 */
package ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec;

import ca.dalnevan.mybenefits.models.Translation;

import java.util.List;

public class BralaTecListResponse {

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        /**
         * Gson matches this by the exact field name, so the JSON key must be "bralaTecData"
         * with this casing.
         */
        public BralaTecData bralaTecData;
    }

    public static class BralaTecData {
        public Translation pastImageUrl;

        /**
         * This field has the same name as its element type, capital W included, so its JSON key
         * must use that exact spelling.
         */
        public List<WinnerList> WinnerList;

        public Translation disclaimer;

        public Translation disclaimerHeader;
        public Translation title;
        public Translation description;
        public Translation seeMoreButtonText;
        public Translation pastWinnerHeading;
        public Translation offerListHeader;
        public Translation linkSeeMore;
    }

    public Response response;

    @Override
    public String toString() {
        // Throws NullPointerException when response was never set.
        return response.toString();
    }

}
