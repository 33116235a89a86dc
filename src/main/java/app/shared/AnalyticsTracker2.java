/*
 * Sends one analytics event per call. It reads the cached Auth from the DataCache to get the mdn
 * and creates the application's shared Tracker on first use. It then builds an event from
 * category, action, an optional label and an optional value, and sets the screen name on that
 * tracker before sending.
 */
package app.shared;

import android.app.Activity;

import util.StringUtils;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Auth;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public abstract class AnalyticsTracker2 {

    public static void trackEvent(Activity activity, String screenName, String category, String action, String label, DataCache dataCache) {
        String mdn = null;
        Auth auth = (Auth) dataCache.getCached(Auth.class);
        if (auth != null && StringUtils.isNotEmpty(auth.getMdn())) {
            mdn = auth.getMdn();
        }
        AppComponent component = VirginApplication.component;
        VirginApplication application = (VirginApplication) activity.getApplication();
        Tracker tracker;
        // Lazily create the shared tracker on the application instance
        synchronized (application) {
            if (application.tracker == null) {
                application.tracker = GoogleAnalytics.getInstance(application).newTracker("UA-00000000-0");
            }
            tracker = application.tracker;
        }
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(category).setAction(action);
        // The value is set only when mdn parses as an int. A number above 2147483647, or one with
        // non-digits, throws; the exception is caught and the event goes out without a value.
        if (StringUtils.isNotEmpty(mdn)) {
            try {
                builder.setValue(Integer.parseInt(mdn));
            } catch (Exception e) {
            }
        }
        if (StringUtils.isNotEmpty(label)) {
            builder.setLabel(label);
        }
        tracker.setAppVersion("2.65.86362");
        tracker.setScreenName(screenName);
        tracker.send(builder.build());
    }

}
