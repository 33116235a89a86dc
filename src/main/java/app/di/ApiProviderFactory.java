package app.di;

import android.content.Context;
import android.support.v4.media.session.SmartIdConfig;

import app.api.ApiModule;
import app.config.AppConfig;

import ca.dalnevan.mybenefits.api.nsi.NsiApi;

import javax.inject.Provider;

import network.virgin.api.VirginApiClient;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Kind 11 builds the benefits API client; kind 14 the subscriber-id (NSI) API, reading JSON when
 * the server flag is missing, empty or "Y" and XML otherwise.
 */
public final class ApiProviderFactory implements Provider {

    public final Provider contextProvider;
    public final int kind;

    /**
     * The module argument is ignored.
     */
    public ApiProviderFactory(ApiModule module, Provider contextProvider, int kind) {
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        switch (this.kind) {
            case 11:
                return new VirginApiClient(context);
            default:
                String flag = SmartIdConfig.smartIdEnabledOnServerSide;
                Retrofit.Builder builder = new Retrofit.Builder()
                        .baseUrl(AppConfig.nsiBaseUrl(context))
                        .client(new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                                .readTimeout(15, TimeUnit.SECONDS).build());
                if (flag == null || flag.isEmpty() || flag.equalsIgnoreCase("Y")) {
                    builder.addConverterFactory(GsonConverterFactory.create());
                } else {
                    builder.addConverterFactory(SimpleXmlConverterFactory.create());
                }
                return builder.build().create(NsiApi.class);
        }
    }
}
