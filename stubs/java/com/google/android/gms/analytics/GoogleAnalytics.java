package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics for Android (play-services-analytics, not served here): hands out
 * trackers that record their hits in memory.
 */
public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
