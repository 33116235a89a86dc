package nsiclient;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import network.ClientOptions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The subscriber-id (NSI) client: its HTTP settings, the Retrofit last built for it, and how it is
 * built.
 */
public final class NsiServiceHolder {

    /**
     * One shared options object; every timeout and interceptor set on its builder stays for later
     * builds.
     */
    public static final ClientOptions options = new ClientOptions();

    public static Retrofit serviceFactory;

    public static Retrofit buildServiceFactory(String baseUrl, Converter.Factory converterFactory, ClientOptions clientOptions,
                                               int timeoutSeconds, Interceptor interceptor, Context context) {
        // Sets the timeouts on the passed builder itself, not on a copy. The write timeout keeps
        // whatever the builder had.
        OkHttpClient.Builder builder = clientOptions.builder
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        // A null interceptor is allowed and adds nothing.
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * Fails at once with NullPointerException when a provided value is null.
     */
    public static void checkProvided(Object provided) {
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
