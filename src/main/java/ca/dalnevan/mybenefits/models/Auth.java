/*
 * Holds authorisation state: the auth and account types, mdn, the tokens, the subscriber and
 * profile ids, and any error. Setters for mdn, token, profile id, the profile flag and account
 * type return this so they can be chained, while the others return void. The boxed profileId and
 * hasProfile read as 0 and false when unset, and isReady combines them with the string fields.
 */
package ca.dalnevan.mybenefits.models;

import util.StringUtils;

public class Auth {

    private AuthorizationType authType;
    private AccountType accountType;
    private String mdn;
    private String token;
    private String subId;
    private String optToken;
    private Integer profileId;
    private Boolean hasProfile;
    private VirginError error;

    public AccountType getAccountType() {
        return accountType;
    }

    public AuthorizationType getAuthType() {
        return authType;
    }

    public VirginError getError() {
        return error;
    }

    public String getMdn() {
        return mdn;
    }

    public String getOptToken() {
        return optToken;
    }

    /**
     * An unset id reads as 0, which makes isReady false.
     */
    public int getProfileId() {
        return profileId != null ? profileId : 0;
    }

    public String getSubId() {
        return subId;
    }

    public String getToken() {
        return token;
    }

    public boolean hasProfile() {
        return hasProfile != null ? hasProfile : false;
    }

    /**
     * Checks only the token; mdn and the profile id play no part here.
     */
    public boolean hasSignInToken() {
        return StringUtils.isNotEmpty(token);
    }

    /**
     * Needs a profile id above 0 and StringUtils.isNotEmpty to hold for both mdn and token. For
     * example, an id of 0 fails even when both strings are set.
     */
    public boolean isReady() {
        return getProfileId() > 0 && StringUtils.isNotEmpty(mdn) && StringUtils.isNotEmpty(token);
    }

    public Auth setAccountType(AccountType accountType) {
        this.accountType = accountType;
        return this;
    }

    public void setAuthType(AuthorizationType authType) {
        this.authType = authType;
    }

    public void setError(VirginError error) {
        this.error = error;
    }

    public Auth setHasProfile(boolean hasProfile) {
        this.hasProfile = hasProfile;
        return this;
    }

    public Auth setMdn(String mdn) {
        this.mdn = mdn;
        return this;
    }

    public void setOptToken(String optToken) {
        this.optToken = optToken;
    }

    public Auth setProfileId(int profileId) {
        this.profileId = profileId;
        return this;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public Auth setToken(String token) {
        this.token = token;
        return this;
    }
}
