package app.cache;

import android.content.Context;

import app.shared.DataCache;

import javax.inject.Provider;

/**
 * Kind 1 builds the DataCache on the application context; kind 0 hands out the module itself.
 */
public final class CacheProviderFactory implements Provider {

    public final Object module;
    public final Provider contextProvider;
    public final int kind;

    public CacheProviderFactory(Object module, Provider contextProvider, int kind) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 1 makes a new DataCache on every get. Any other kind returns the same module
        // object.
        switch (this.kind) {
            case 1:
                return new DataCache((Context) this.contextProvider.get());
            default:
                return this.module;
        }
    }
}
