package app.shared;

import android.net.ConnectivityManager;

import androidx.emoji2.text.c_2;
import androidx.emoji2.text.g_2;
import androidx.emoji2.text.p_2;

import app.api.ApiModule;
import app.cache.CacheProviderFactory;
import app.cards.CardRepositoryFactory;
import app.channels.ChannelIdProvider;
import app.config.ConfigProviderFactory;
import app.core.ActivityRef;
import app.core.ModuleProvider;
import app.deals.OfferServiceFactory;
import app.di.ApiProviderFactory;
import app.geo.ProviderFactory;
import app.events.EventBus;
import app.inject.Providers;
import app.location.LocationModule;

import javax.inject.Provider;

/**
 * Builds every app-wide dependency as a lazily created singleton provider.
 */
public final class AppComponent {

    public final Provider appConfig;
    public final Provider sessionStore;
    public final Provider preferences;
    public final Provider dataCache;
    public final Provider notifications;
    public final Provider settings;
    public final Provider analytics;
    public final Provider connectivityManager;
    public final Provider locationService;
    public final Provider apiClient;
    public final Provider offerService;
    public final Provider authHelper;
    public final Provider featureFlags;

    public final Provider cardRepository;
    public final Provider walletService;
    public final Provider lookupCache;
    public final Provider tagRegistry;

    /**
     * Some modules passed in are never used here.
     */
    public AppComponent(g_2 appModule, ActivityRef activityRef, ApiModule apiModule,
                 g_2 generalModule, p_2 salesModule, p_2 offerModule,
                 g_2 walletModule, p_2 sessionModule, ProviderFactory serviceModule,
                 LocationModule locationModule, p_2 geoModule, c_2 adapterModule,
                 c_2 normalizationModule, g_2 redeemModule) {

        // appConfig is declared first because most later providers depend on it.
        this.appConfig = Providers.singleton(new ProviderFactory(activityRef, 11));
        this.sessionStore = Providers.singleton((new ActivityModuleProvider(activityRef, 1)));
        this.preferences = Providers.singleton((new p_2(appModule)));
        this.dataCache = Providers.singleton(new CacheProviderFactory(generalModule, appConfig, 1));
        this.notifications = Providers.singleton(new ModuleProvider(apiModule,14));
        this.apiClient = Providers.singleton(new ApiProviderFactory(apiModule,11));
        this.settings = Providers.singleton(new ConfigProviderFactory(salesModule,appConfig,1));
        this.authHelper = Providers.singleton(new ProviderFactory(offerModule,appConfig));
        this.lookupCache = Providers.singleton(new CacheProviderFactory(walletModule,appConfig,0));
        this.analytics = Providers.singleton(new ModuleProvider(serviceModule,13));
        this.connectivityManager = Providers.singleton((new ModuleProvider(activityRef,12)));
        this.tagRegistry = Providers.singleton((new ConfigProviderFactory(geoModule,appConfig,0)));
        this.featureFlags = Providers.singleton((new ActivityModuleProvider(activityRef,0)));

        // cardRepository needs dataCache, featureFlags and preferences, so it is built after them.
        Provider provider1 = Providers.singleton(new CardRepositoryFactory(sessionModule,appConfig,dataCache,featureFlags,preferences));
        this.cardRepository = provider1;

        this.locationService = Providers.singleton(new ActivityRef(activityRef, 11));

        // offerService is built after locationService, which it depends on.
        Provider provider2 = Providers.singleton(new OfferServiceFactory(locationModule,appConfig,dataCache,locationService));
        this.offerService = provider2;

        this.walletService = Providers.singleton((new ProviderFactory(apiModule, 14)));
    }

    /**
     * The cast must match the type each provider yields, or it throws ClassCastException at the
     * call.
     */
    public final EventBus getPreferences() {
        return (EventBus) this.preferences.get();
    }

    public final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) this.connectivityManager.get();
    }

    public final ChannelIdProvider getAnalytics() {
        return (ChannelIdProvider) this.analytics.get();
    }

    public final DataCache getDataCache() {
        return (DataCache) this.dataCache.get();
    }

    public final LocalizedStrings getSettings() {
        return (LocalizedStrings) this.settings.get();
    }

}
