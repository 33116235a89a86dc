/*
 * On-network authentication reply with the subscriber id and keep-alive token but no account type.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

public class OnNetworkAuthResponse {
    public Response response;

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public String ldapsubid;
        public String keepalivetoken;
    }
}
