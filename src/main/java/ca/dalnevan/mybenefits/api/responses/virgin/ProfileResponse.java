/*
 * Profile reply wrapping an ApiProfile with a status and notes.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

public class ProfileResponse {
    public Response response;

    public int getId() {
        // Returns 0 instead of throwing when response or profile is missing, so 0 also means no
        // profile.
        if (response != null && response.profile != null) {
            return response.profile.id;
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Reads response fields directly and so needs response to be set; only the id goes through
        // the null-safe getId.
        return "ProfileResponse { " + response.status + " " + response.statuscode + " " + response.statusdescr + " "
                + response.additionalnotes + "\n profile id: " + getId() + " }";
    }

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public ApiProfile profile;
        public String additionalnotes;
    }
}
