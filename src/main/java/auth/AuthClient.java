package auth;

import com.urbanairship.http.RequestException;

import network.ApiResponse;

/**
 * Airship's channel auth API client (the SDK is not served): asks for a token for a channel id.
 */
public interface AuthClient {

    /**
     * The token comes back inside the response. The call may throw RequestException.
     */
    ApiResponse requestToken(String channelId) throws RequestException;
}
