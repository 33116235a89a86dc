/*
 * Wraps the profile existence check. A profile id is reported only when response is present and
 * profileexists is true; otherwise getProfileId returns -1.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

public class CheckProfileResponse {
    public Response response;

    public int getProfileId() {
        return hasProfile() ? response.profileid : -1;
    }

    public boolean hasProfile() {
        return response != null && response.profileexists;
    }

    public class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public int profileid;
        public boolean profileexists;
    }
}
