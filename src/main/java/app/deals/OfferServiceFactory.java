package app.deals;

import android.content.Context;
import android.location.LocationManager;

import app.shared.DataCache;

import javax.inject.Provider;

import location.GeolocationHelper;

/**
 * Builds the GeolocationHelper from the context, the data cache and the LocationManager.
 */
public final class OfferServiceFactory implements Provider {

    public final Provider contextProvider;
    public final Provider dataCacheProvider;
    public final Provider locationManagerProvider;

    /**
     * The module argument is ignored.
     */
    public OfferServiceFactory(Object module, Provider contextProvider, Provider dataCacheProvider,
                               Provider locationManagerProvider) {
        this.contextProvider = contextProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.locationManagerProvider = locationManagerProvider;
    }

    @Override
    public final Object get() {
        // A new GeolocationHelper on every get. All three providers are asked again each time, so
        // whether the parts are shared depends on the providers.
        return new GeolocationHelper((Context) this.contextProvider.get(),
                (DataCache) this.dataCacheProvider.get(),
                (LocationManager) this.locationManagerProvider.get());
    }
}
