/*
 * Off-network authentication reply carrying the account type, subscriber id and keep-alive token.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import util.StringUtils;

import ca.dalnevan.mybenefits.models.AccountType;

public class OffNetworkAuthResponse {
    public Response response;

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public String accounttype;
        public String ldapsubid;
        public String keepalivetoken;
    }

    /**
     * Gives null unless hasToken passes, which needs a response and a non-empty token.
     */
    public String getToken() {
        return hasToken() ? response.keepalivetoken : null;
    }

    public boolean hasToken() {
        return response != null && StringUtils.isNotEmpty(response.keepalivetoken);
    }

    public boolean hasAccountType(AccountType accountType) {
        // Expects response to be set. A null raw type returns false; otherwise the value
        // AccountType derives from the raw string is compared by identity with the argument.
        String rawAccountType = response.accounttype;
        return rawAccountType != null && accountType == AccountType.fromVirginApi(rawAccountType);
    }

    @Override
    public String toString() {
        return response.status + " " + response.statuscode + " " + response.statusdescr + "\naccountType: "
                + response.accounttype + " token: " + response.keepalivetoken;
    }
}
