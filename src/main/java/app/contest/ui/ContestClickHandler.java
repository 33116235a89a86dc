/*
 * Turns clicks on the contest entry screen into actions, with the action number fixed at
 * construction choosing the behaviour: action 0 acts as a back press on the activity, and any
 * other action records analytics for the activity's offer.
 */
package app.contest.ui;

import android.view.View;

import app.shared.AnalyticsTracker;

import ca.dalnevan.mybenefits.entercontest.EnterContestActivity;
import ca.dalnevan.mybenefits.models.OfferDetails;

public final class ContestClickHandler implements View.OnClickListener {
    public final int action;
    public final EnterContestActivity activity;

    public ContestClickHandler(EnterContestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EnterContestActivity activity = this.activity;
        switch (action) {
            case 0:
                int screen = EnterContestActivity.DEFAULT_SCREEN;
                activity.onBackPressed();
                return;
            default:
                OfferDetails offer = activity.offerDetails;
                // Without offer details the click does nothing; otherwise the benefit context is
                // set from the offer and the intent's featured-area extra before the page view is
                // tracked.
                if (offer != null) {
                    AnalyticsTracker.updateBenefitContext(offer.getAnalyticsBenefitName(), offer.getAnalyticsBenefitCategory(), offer.getAnalyticsBenefitSubCategory(), activity.getIntent().getStringExtra("featured-area"));
                    AnalyticsTracker.trackPageView("entering contest", "pick city");
                    return;
                }
                return;
        }
    }
}
