package callbacks;

import app.shared.AnalyticsTracker2;
import app.widgets.ScrollBottomCallback;

import ca.dalnevan.mybenefits.onboarding.MarketingConsentActivity;

/**
 * Bottom-of-page callback of the marketing consent page (kind 23): logs that it was read.
 */
public final class ScrollChangedCallback implements ScrollBottomCallback {
    public final MarketingConsentActivity activity;
    public final int kind;

    public ScrollChangedCallback(MarketingConsentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onNearBottom() {
        // The activity's requestSent value is passed along with the event.
        AnalyticsTracker2.trackEvent(this.activity, "Marketing Consent", "Viewed", "Scrolled", null, this.activity.requestSent);
    }
}
