package com.urbanairship.iam.html;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import app.ui.ResultCallback;

/**
 * Stand-in for the Urban Airship SDK's HTML in-app message activity (not served here). The app
 * never starts it; the merged click listener app/offers/ViewClickHandler (kind 4) dismisses it:
 * k hears the result and z() gives how long it was shown.
 */
public class HtmlActivity extends Activity {

    public static int u = 0;

    /** Told how the display ended. */
    public ResultCallback k;
    private long shownAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shownAt = SystemClock.elapsedRealtime();
    }

    /** Milliseconds since the message was shown. */
    public long z() {
        return SystemClock.elapsedRealtime() - shownAt;
    }
}
