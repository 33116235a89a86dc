package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Adobe Mobile SDK's core, which is not served here. Calls are accepted and
 * recorded in memory; nothing is sent anywhere. Members carry the names the app's code calls them by.
 */
public final class MobileCore {

    /** The environment id last configured with a(String). */
    public static volatile String appId;
    /** Callbacks handed to f(AdobeCallback); kept, not answered. */
    public static final List<AdobeCallback> callbacks = new CopyOnWriteArrayList<>();
    /** Log lines given to i(...), as "MODE/tag: message". */
    public static final List<String> logs = new CopyOnWriteArrayList<>();

    private MobileCore() {
    }

    /** Configures the SDK with an environment (app) id. */
    public static void a(String environmentId) {
        appId = environmentId;
    }

    public static void f(AdobeCallback callback) {
        callbacks.add(callback);
    }

    /** Logs a message at the given level. */
    public static void i(LoggingMode mode, String tag, String message) {
        logs.add(mode + "/" + tag + ": " + message);
        Log.println(mode == LoggingMode.ERROR ? Log.ERROR : mode == LoggingMode.WARNING ? Log.WARN : Log.DEBUG,
                tag, message);
    }
}
