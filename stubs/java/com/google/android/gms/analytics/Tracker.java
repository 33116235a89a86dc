package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Google Analytics tracker (play-services-analytics, not served here). Each sent
 * hit is recorded in memory together with the tracker's app version and screen name.
 */
public final class Tracker {

    public final String trackingId;
    public final List<Map<String, String>> sentHits = new CopyOnWriteArrayList<>();
    private String appVersion;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> recorded = new HashMap<>(hit);
        recorded.put("&tid", trackingId);
        if (appVersion != null) {
            recorded.put("&av", appVersion);
        }
        if (screenName != null) {
            recorded.put("&cd", screenName);
        }
        sentHits.add(recorded);
    }
}
