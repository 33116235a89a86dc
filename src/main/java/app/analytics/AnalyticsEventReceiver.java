package app.analytics;

import android.os.Bundle;

/**
 * Crashlytics' analytics event receiver (Firebase Crashlytics is not served): told of each
 * analytics event, with its name and parameters.
 */
public interface AnalyticsEventReceiver {

    /**
     * Called for each event, with that event's parameters in params.
     */
    void onEvent(String name, Bundle params);
}
