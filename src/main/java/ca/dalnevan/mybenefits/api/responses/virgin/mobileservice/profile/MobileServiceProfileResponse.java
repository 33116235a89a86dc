/*
 * Models the profile reply. Response holds status strings and Data, whose only field is an
 * ApiProfile. Each toString calls the next one down, so printing the outer object prints the
 * status line and the profile.
 */
package ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.profile;

import ca.dalnevan.mybenefits.api.responses.virgin.ApiProfile;

import java.io.Serializable;

public class MobileServiceProfileResponse implements Serializable {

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
        public ApiProfile profile;
        @Override
        public String toString() {
            // A null profile prints as "profile=null" and does not fail.
            return "{" + "profile=" + profile + "}";
        }
    }
}
