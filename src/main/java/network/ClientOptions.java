package network;

import okhttp3.OkHttpClient;

/**
 * The HTTP client settings a service factory starts from.
 */
public final class ClientOptions {

    /**
     * One mutable builder per instance; settings added to it stay for every later build from it.
     */
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();
}
