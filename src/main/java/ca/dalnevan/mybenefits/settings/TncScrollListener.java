/*
 * Runs when the terms page is scrolled near its bottom. It logs a "Scrolled" analytics event and
 * decides whether to show the agree button.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;

import app.shared.AnalyticsTracker2;
import app.widgets.ScrollBottomCallback;

public final class TncScrollListener implements ScrollBottomCallback {
    public final TncActivity activity;

    public TncScrollListener(TncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNearBottom() {
        String termsUrl = TncActivity.pageUrl;
        AnalyticsTracker2.trackEvent(this.activity, "Terms & Conditions", "Viewed", "Scrolled", null, this.activity.dataCache);
        // The button stays invisible, keeping its layout space, when the screen was opened with
        // the no-flow extra or the user has already agreed.
        if (this.activity.getIntent().getBooleanExtra("no-flow", false) || this.activity.hasAgreed()) {
            this.activity.agreeButton.setVisibility(View.INVISIBLE);
        } else {
            this.activity.agreeButton.setVisibility(View.VISIBLE);
        }
    }
}
