package app.config;

import android.content.Context;

import app.shared.CategoryImageLoader;
import app.shared.LocalizedStrings;

import javax.inject.Provider;

/**
 * Kind 1 builds LocalizedStrings, kind 0 the CategoryImageLoader, both on the application context.
 */
public final class ConfigProviderFactory implements Provider {

    public final Provider contextProvider;
    public final int kind;

    /**
     * The module argument is ignored.
     */
    public ConfigProviderFactory(Object module, Provider contextProvider, int kind) {
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        switch (this.kind) {
            case 1:
                return new LocalizedStrings(context);
            default:
                return new CategoryImageLoader(context);
        }
    }
}
