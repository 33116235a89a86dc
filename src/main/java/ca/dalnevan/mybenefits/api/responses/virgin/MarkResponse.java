/*
 * Reply to a mark request; updatestatus holds the outcome as a raw string.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

public class MarkResponse {
    public Response response;

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public String updatestatus;
    }
}
