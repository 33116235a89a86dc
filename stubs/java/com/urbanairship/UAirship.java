package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

/**
 * Stand-in for the Urban Airship SDK, which is not served here: the shared airship that take-off
 * builds, holding the push manager and the channel in memory. Members carry the names the app's
 * code calls them by.
 */
public class UAirship {

    private static UAirship shared;
    private static Application application;

    /** Push manager: notification switch, channel registry and the push listeners. */
    public final PushManager h_2;
    /** Channel: tags and channel listeners. */
    public final AirshipChannel i;
    public final AirshipConfigOptions configOptions;
    /** Runtime config requests are made with: the options taken off with. */
    public final AirshipConfigOptions p;
    /** Holds the privacy manager (l). */
    public final Components e = new Components();

    /** What e holds: the privacy manager features are enabled on. */
    public static final class Components {
        public final PrivacyManager l = new PrivacyManager();
    }

    /** Told once the airship is ready. */
    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    UAirship(Application app, AirshipConfigOptions options) {
        this.configOptions = options;
        this.p = options;
        this.h_2 = new PushManager(app);
        this.i = new AirshipChannel();
    }

    /**
     * Takes off with the given options: makes the shared airship and hands it to the autopilot's
     * ready hook. A second take-off keeps the first airship.
     */
    public static synchronized UAirship takeOff(Application app, AirshipConfigOptions options, Autopilot autopilot) {
        if (shared == null) {
            application = app;
            // Null options stay null here; the SDK loads default options instead.
            shared = new UAirship(app, options);
            if (autopilot != null) {
                autopilot.b(shared);
            }
        }
        return shared;
    }

    /** The shared airship; throws when take-off has not run. */
    public static synchronized UAirship h() {
        if (shared == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return shared;
    }

    /** The application context given at take-off. */
    public static Context a() {
        return getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (application == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return application.getApplicationContext();
    }
}
