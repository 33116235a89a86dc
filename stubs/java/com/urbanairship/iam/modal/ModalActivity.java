package com.urbanairship.iam.modal;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import app.ui.ResultCallback;
import app.ui.ResultCodes;

/**
 * Stand-in for the Urban Airship SDK's modal in-app message activity (not served here). The app
 * never starts it; the merged click listeners app/offers/ViewClickHandler (kind 7, dismiss) and
 * app/offers/ClickHandler (kind 1, button) act on it: k hears the result and z() gives how long it
 * was shown.
 */
public class ModalActivity extends Activity {

    public static int q = 0;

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

    /** A button was tapped: k hears it with the button's action, then the message closes. */
    public void t(Object action) {
        if (k != null) {
            k.onResult(ResultCodes.buttonClicked(action), z());
        }
        finish();
    }
}
