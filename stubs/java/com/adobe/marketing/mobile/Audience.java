package com.adobe.marketing.mobile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Adobe Mobile SDK's Audience extension, which is not served here. Callbacks handed
 * to a(AdobeCallback) are recorded in memory and not answered.
 */
public final class Audience {

    public static final List<AdobeCallback> callbacks = new CopyOnWriteArrayList<>();

    private Audience() {
    }

    public static void a(AdobeCallback callback) {
        callbacks.add(callback);
    }
}
