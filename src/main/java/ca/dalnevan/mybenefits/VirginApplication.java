package ca.dalnevan.mybenefits;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.api.ApiModule;
import app.di.ActivityRef;
import app.location.LocationModule;
import app.shared.AppComponent;
import app.shared.DataCache;

import ca.dalnevan.mybenefits.models.CacheStatus;
import ca.dalnevan.mybenefits.models.DiscoverItemsList;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.PartnerLocationList;

import com.urbanairship.Autopilot;

import java.io.File;

/**
 * The application: builds the app-wide component once and takes off push. Every screen, service
 * and task reaches the component through the static lookups below.
 */
public class VirginApplication extends Application {

    /**
     * One component for the process; the three names are the ones callers read it by.
     */
    public static AppComponent component;
    public static AppComponent appComponent;
    public static AppComponent instance;

    /** The Google Analytics tracker, made on first use by app.shared.AnalyticsTracker2. */
    public com.google.android.gms.analytics.Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per process. Every static lookup below returns this one object.
        AppComponent built = new AppComponent(new ActivityRef(this), new ApiModule(), new LocationModule());
        // Set before anything asks a provider, since LocalizedStrings reads appComponent when built.
        component = built;
        appComponent = built;
        instance = built;
        // Take-off comes after the component is set, so any code it runs finds the component
        // ready.
        Autopilot.automaticTakeOff(this);
    }

    /**
     * The component built in onCreate; any context of this process gives the same one.
     */
    public static AppComponent getComponent(Context context) {
        // The context is not used. Before onCreate has run this returns null.
        return component;
    }

    /**
     * Static access to the data cache for code that has no context at hand.
     */
    public static final class Companion {
        public static DataCache provides() {
            // Throws NullPointerException if called before onCreate has set the component.
            return component.getDataCache();
        }
    }

    /**
     * Drops every cached model, in memory and on disk, so the next reads start from nothing; used
     * on sign-out and when the session ends.
     */
    public final void clearCache() {
        DataCache dataCache = component.getDataCache();
        // Both layers must be cleared, or the next read would return the old model from whichever
        // one was left.
        dataCache.memoryCache.evictAll();
        // listFiles returns null when the directory cannot be listed. In that case only memory is
        // cleared.
        File[] files = getFilesDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // DataCache stores each model as <simple class name>.json in the files directory.
                if (file.getName().endsWith(".json")) {
                    // A delete that fails returns false, which is ignored, and that file stays on
                    // disk.
                    file.delete();
                }
            }
        }
    }

    /**
     * Stores empty sync models for any that are missing, so NetworkService always has them to fill.
     */
    public final void populateDefaultCache() {
        DataCache dataCache = component.getDataCache();
        // Only missing models are written, so models already stored are never replaced.
        if (dataCache.getCached(CacheStatus.class) == null) {
            dataCache.save(new CacheStatus());
        }
        if (dataCache.getCached(OfferIndices.class) == null) {
            OfferIndices offerIndices = new OfferIndices();
            // The categories are set up before saving, so the first stored index already holds
            // them.
            offerIndices.setupDefaultCategories(this);
            dataCache.save(offerIndices);
        }
        if (dataCache.getCached(OfferDetailsMap.class) == null) {
            dataCache.save(new OfferDetailsMap());
        }
        if (dataCache.getCached(DiscoverItemsList.class) == null) {
            dataCache.save(new DiscoverItemsList());
        }
        if (dataCache.getCached(PartnerLocationList.class) == null) {
            dataCache.save(new PartnerLocationList());
        }
    }

    /**
     * Opens this app's page in the Play Store app, or on the web when the store is missing.
     */
    public static void openPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
