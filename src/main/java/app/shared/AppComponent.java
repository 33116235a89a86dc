/*
 * Builds and holds the app-wide object providers. The constructor wraps each factory with
 * Providers.singleton and stores the result in a final field, and some later factories take
 * earlier fields as inputs. The second block of fields and the second set of getters only alias
 * the first, so every alias reaches the same provider object as its original. Getters call get()
 * when they are called; the constructor itself calls no get().
 */
package app.shared;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import app.api.ApiModule;
import app.cache.CacheProviderFactory;
import app.cards.CardRepositoryFactory;
import app.channels.ChannelIdProvider;
import app.geo.ProviderFactory;
import app.support.Delegate;
import app.core.ModuleProvider;
import app.deals.OfferServiceFactory;
import app.di.ActivityRef;
import app.di.ApiProviderFactory;
import app.events.EventBus;
import app.inject.Providers;
import app.location.LocationModule;
import app.offers.ServiceContainer;

import ca.dalnevan.mybenefits.api.nsi.NsiApi;

import javax.inject.Provider;

import location.GeolocationHelper;

import network.virgin.api.VirginApiClient;

public final class AppComponent {

    /**
     * Each field's provider type says what it yields: appConfig gives a Context, sessionStore a
     * WifiManager, preferences an EventBus, and so on down the list.
     */
    public final Provider<Context> appConfig;
    public final Provider<WifiManager> sessionStore;
    public final Provider<EventBus> preferences;
    public final Provider<DataCache> dataCache;
    /**
     * notifications is not built separately: the constructor points it at the apiClient provider,
     * so both yield what that provider returns.
     */
    public final Provider<VirginApiClient> notifications;
    public final Provider<LocalizedStrings> settings;
    public final Provider<ChannelIdProvider> analytics;
    public final Provider<ConnectivityManager> connectivityManager;
    public final Provider<LocationManager> locationService;
    public final Provider<VirginApiClient> apiClient;
    public final Provider<GeolocationHelper> offerService;
    public final Provider<NsiApi> authHelper;
    public final Provider<android.app.AlarmManager> featureFlags;

    public final Provider<ServiceContainer> cardRepository;
    public final Provider<NsiApi> walletService;
    public final Provider<ActivityRef> lookupCache;
    public final Provider<CategoryImageLoader> tagRegistry;

    // The same providers under the other names callers read them by.
    public final Provider<Context> contextProvider;
    public final Provider<WifiManager> wifiManagerProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<EventBus> eventBus;
    public final Provider<EventBus> eventDispatcherProvider;
    public final Provider<DataCache> dataCacheProvider;
    public final Provider<LocalizedStrings> stringsProvider;
    public final Provider<LocalizedStrings> localizedStrings;
    public final Provider<LocalizedStrings> configReceiver;
    public final Provider<ChannelIdProvider> channelIdProvider;
    public final Provider<ChannelIdProvider> channelIdProviderProvider;
    public final Provider<ConnectivityManager> connectivityManagerProvider;
    public final Provider<LocationManager> locationManagerProvider;
    public final Provider<VirginApiClient> apiClientProvider;
    public final Provider<VirginApiClient> virginApiClientProvider;
    public final Provider<GeolocationHelper> offerServiceProvider;
    public final Provider<GeolocationHelper> geolocationHelper;
    public final Provider<NsiApi> nsiApiProvider;
    public final Provider<ServiceContainer> schedulerProvider;
    public final Provider<CategoryImageLoader> categoryImageLoader;
    public final Provider<CategoryImageLoader> imageLoaderProvider;

    /**
     * The modules hold nothing the providers need beyond the application in activityRef.
     */
    public AppComponent(ActivityRef activityRef, ApiModule apiModule, LocationModule locationModule) {

        // appConfig is assigned first because dataCache, apiClient, settings, lookupCache,
        // tagRegistry and both later factories take it. Reading a final field here before its
        // assignment would not compile, so each line must stay below the fields it uses.
        this.appConfig = Providers.singleton(new Delegate(activityRef, 11));
        this.sessionStore = Providers.singleton(new SystemServiceProvider(activityRef, 1));
        // Several factory classes serve more than one field, each with its own int; for example,
        // ModuleProvider is built with 15, 13, 12 and 16 for fields of different types. A number
        // must therefore stay with its field when lines are moved.
        this.preferences = Providers.singleton(new ModuleProvider(activityRef, 15));
        this.dataCache = Providers.singleton(new CacheProviderFactory(activityRef, appConfig, 1));
        this.apiClient = Providers.singleton(new ApiProviderFactory(apiModule, appConfig, 11));
        this.notifications = this.apiClient;
        this.settings = Providers.singleton(new ProviderFactory(activityRef, appConfig, 1));
        this.authHelper = Providers.singleton(new Delegate(activityRef, 14));
        this.lookupCache = Providers.singleton(new CacheProviderFactory(activityRef, appConfig, 0));
        this.analytics = Providers.singleton(new ModuleProvider(activityRef, 13));
        this.connectivityManager = Providers.singleton(new ModuleProvider(activityRef, 12));
        this.tagRegistry = Providers.singleton(new ProviderFactory(activityRef, appConfig, 0));
        this.featureFlags = Providers.singleton(new SystemServiceProvider(activityRef, 0));

        // CardRepositoryFactory takes appConfig, dataCache, featureFlags and preferences, so all
        // four must already be assigned above this line.
        Provider<ServiceContainer> provider1 = Providers.singleton(new CardRepositoryFactory(activityRef, appConfig, dataCache, featureFlags, preferences));
        this.cardRepository = provider1;

        // locationService is assigned here, before OfferServiceFactory, which takes it together
        // with appConfig and dataCache.
        this.locationService = Providers.singleton(new ModuleProvider(activityRef, 16));

        Provider<GeolocationHelper> provider2 = Providers.singleton(new OfferServiceFactory(locationModule, appConfig, dataCache, locationService));
        this.offerService = provider2;

        // walletService reuses the authHelper provider rather than building a second Delegate.
        this.walletService = this.authHelper;

        // From here on, each line copies a reference to a provider above. None of them builds
        // anything, and none may come before the field it copies.
        this.contextProvider = this.appConfig;
        this.wifiManagerProvider = this.sessionStore;
        this.eventBusProvider = this.preferences;
        this.eventBus = this.preferences;
        this.eventDispatcherProvider = this.preferences;
        this.dataCacheProvider = this.dataCache;
        this.stringsProvider = this.settings;
        this.localizedStrings = this.settings;
        this.configReceiver = this.settings;
        this.channelIdProvider = this.analytics;
        this.channelIdProviderProvider = this.analytics;
        this.connectivityManagerProvider = this.connectivityManager;
        this.locationManagerProvider = this.locationService;
        this.apiClientProvider = this.apiClient;
        this.virginApiClientProvider = this.apiClient;
        this.offerServiceProvider = this.offerService;
        this.geolocationHelper = this.offerService;
        this.nsiApiProvider = this.walletService;
        this.schedulerProvider = this.cardRepository;
        this.categoryImageLoader = this.tagRegistry;
        this.imageLoaderProvider = this.tagRegistry;
    }

    /**
     * Every call goes to the provider's get(). This getter and the four EventBus aliases below
     * (getEventBus, getEventDispatcher, getEventHub, eventBus) all return what the preferences
     * provider yields.
     */
    public final EventBus getPreferences() {
        return (EventBus) this.preferences.get();
    }

    public final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) this.connectivityManager.get();
    }

    /**
     * getChannelIdProvider and getProfileTracker below both return this value.
     */
    public final ChannelIdProvider getAnalytics() {
        return (ChannelIdProvider) this.analytics.get();
    }

    /**
     * getDataStore, storage and repository below all come back here. CategoryImageLoader reaches
     * the cache through this getter on VirginApplication.component.
     */
    public final DataCache getDataCache() {
        return (DataCache) this.dataCache.get();
    }

    /**
     * Eight aliases below (getLocalization, getLocalizedStrings, getTextFormatter,
     * getTranslations, getTranslationManager, getStrings, resources, systemConfigStore) return
     * this same value. BaseFragment reads its translations through it.
     */
    public final LocalizedStrings getSettings() {
        return (LocalizedStrings) this.settings.get();
    }

    // The same getters under the other names callers use.

    public final EventBus getEventBus() {
        return getPreferences();
    }

    public final EventBus getEventDispatcher() {
        return getPreferences();
    }

    public final EventBus getEventHub() {
        return getPreferences();
    }

    public final EventBus eventBus() {
        return getPreferences();
    }

    public final ConnectivityManager connectivityManager() {
        return getConnectivityManager();
    }

    public final ChannelIdProvider getChannelIdProvider() {
        return getAnalytics();
    }

    public final ChannelIdProvider getProfileTracker() {
        return getAnalytics();
    }

    public final DataCache getDataStore() {
        return getDataCache();
    }

    public final DataCache storage() {
        return getDataCache();
    }

    public final DataCache repository() {
        return getDataCache();
    }

    public final LocalizedStrings getLocalization() {
        return getSettings();
    }

    public final LocalizedStrings getLocalizedStrings() {
        return getSettings();
    }

    public final LocalizedStrings getTextFormatter() {
        return getSettings();
    }

    public final LocalizedStrings getTranslations() {
        return getSettings();
    }

    public final LocalizedStrings getTranslationManager() {
        return getSettings();
    }

    public final LocalizedStrings getStrings() {
        return getSettings();
    }

    public final LocalizedStrings resources() {
        return getSettings();
    }

    public final LocalizedStrings systemConfigStore() {
        return getSettings();
    }

    /**
     * Reads the notifications field, which holds the apiClient provider, so this returns what
     * apiClient yields.
     */
    public final VirginApiClient getNotifications() {
        return this.notifications.get();
    }

}
