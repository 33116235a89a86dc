package com.adobe.marketing.mobile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Adobe Mobile SDK's Edge extension, which is not served here. Sent events are
 * recorded in memory; no network call is made and so no response reaches the callback.
 */
public final class Edge {

    public static final List<ExperienceEvent> sentEvents = new CopyOnWriteArrayList<>();

    private Edge() {
    }

    public static void sendEvent(ExperienceEvent event, EdgeCallback callback) {
        sentEvents.add(event);
    }
}
