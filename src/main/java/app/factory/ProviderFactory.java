/*
 * LoaderFactory that ignores the registry passed to create and returns a new ContextLoader over
 * the stored context on every call; kind 1 passes 0 as the second argument and any other kind
 * passes 1.
 */
package app.factory;

import android.content.Context;

import loaders.ContextLoader;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;

public final class ProviderFactory implements LoaderFactory {
    public final Context context;
    public final int kind;

    public ProviderFactory(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Loader create(LoaderRegistry loaderRegistry) {
        switch (this.kind) {
            case 1:
                return new ContextLoader(this.context, 0);
            default:
                return new ContextLoader(this.context, 1);
        }
    }
}
