package com.urbanairship.push;

import android.os.Bundle;

/**
 * Stand-in for the Urban Airship SDK's push message, which is not served here: the push payload
 * as a Bundle.
 */
public final class PushMessage {

    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle;
    }

    /** The alert text, or null for a silent push. */
    public String b() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }
}
