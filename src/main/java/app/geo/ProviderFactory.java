/*
 * Supplies a fresh object on each get() call, built from the Context that the wrapped provider
 * returns, so one class can back two injection bindings. Which object is built is fixed by kind at
 * construction and never changes afterwards.
 */
package app.geo;

import android.content.Context;

import app.shared.CategoryImageLoader;
import app.shared.LocalizedStrings;

import javax.inject.Provider;

/**
 * One factory class serves two bindings, chosen by kind: 0 builds a CategoryImageLoader, any other
 * value builds LocalizedStrings.
 */
public final class ProviderFactory implements Provider {

    public final int kind;

    public final Provider contextProvider;

    /**
     * The module argument is accepted but not stored; only the context provider and the kind
     * number are kept.
     */
    public ProviderFactory(Object module, Provider contextProvider, int i) {
        this.kind = i;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {

        switch (kind) {

            case 0: {
                Provider contextProvider;
                contextProvider = this.contextProvider;

                // The context is fetched again on every call, and nothing built here is cached or
                // reused between calls.
                Context context = (Context) contextProvider.get();

                CategoryImageLoader service = new CategoryImageLoader(context);

                return service;
            }
            default: {
                Provider contextProvider;
                contextProvider = this.contextProvider;

                Context context = (Context) contextProvider.get();

                LocalizedStrings localizedStringsObject =
                        new LocalizedStrings(
                                context
                        );

                return localizedStringsObject;
            }
        }
    }
}
