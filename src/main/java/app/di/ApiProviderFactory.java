package app.di;

import android.content.Context;

import app.api.ApiModule;

import javax.inject.Provider;

import network.virgin.api.VirginApiClient;

/**
 * Builds the benefits API client (kind 11); the subscriber-id (NSI) API is built by
 * app.support.Delegate kind 14.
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
        // kind is stored but never read. Every get builds a new VirginApiClient from the context.
        Context context = (Context) this.contextProvider.get();
        return new VirginApiClient(context);
    }
}
