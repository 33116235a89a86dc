package com.urbanairship.android.layout.view;

/**
 * Part of the stand-in for the Urban Airship SDK (not served here), under the name the app's code
 * uses: a layout view whose click runs Q.i(). The app never makes one; only the merged click
 * listener listeners/ToolbarClickListener (kind 9) names it.
 */
public class g_2 {

    /** What the view's click runs. */
    public f_2.ClickAction Q;
}
