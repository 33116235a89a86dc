package com.urbanairship.actions;

import android.app.Activity;

/**
 * Stand-in for the Urban Airship SDK's rate-app activity (not served here). The app never starts
 * it; app/shared/DialogCancelListener finishes it when its dialog is cancelled.
 */
public class RateAppActivity extends Activity {
}
