/*
 * Logout reply carrying only a status, code and description. toString prints them through the
 * nested Response, so response must be set first.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

public class LogoutResponse {
    public Response response;

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;

        @Override
        public String toString() {
            return "Response { " + status + " " + statuscode + " " + statusdescr + " }\n";
        }
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
