package auth;

/**
 * Airship's channel auth token (the SDK is not served): the token, the channel id it was issued
 * for and the time in milliseconds at which it expires.
 */
public final class AuthToken {

    public final String channelId;
    public final String token;
    /**
     * A time in milliseconds. The token belongs to channelId and does not apply to any other
     * channel id.
     */
    public final long expiresAt;

    public AuthToken(String channelId, String token, long expiresAt) {
        this.channelId = channelId;
        this.token = token;
        this.expiresAt = expiresAt;
    }
}
