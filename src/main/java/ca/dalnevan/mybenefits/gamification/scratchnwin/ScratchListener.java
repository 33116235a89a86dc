/*
 * Reacts to scratch progress on the card. It hides the info overlay when scratching starts or
 * coverage is low, and hides the placeholder image at mid coverage. When the card is complete, it
 * consumes the round through the activity.
 */
package ca.dalnevan.mybenefits.gamification.scratchnwin;

import android.util.Log;
import android.view.View;

import scratchcallback.ScratchEventListener;

public final class ScratchListener implements ScratchEventListener {
    public final ScratchNWinActivity activity;
    public final void onScratchStarted() {
        Log.d("scratch", "attempt s->" + activity.attemptsLeft);
        activity.frmlInfoView.setVisibility(View.GONE);
    }
    public final void onPercentScratched(int percent) {
        Log.d("Scratch", "Percent " + percent);
        // Both bands have open bounds: 10 hides the overlay, while exactly 5 or 15 does not; a
        // progress report that jumps past a band skips that step.
        if (percent > 5 && percent < 15) {
            activity.frmlInfoView.setVisibility(View.GONE);
        }
        if (percent > 35 && percent < 50) {
            activity.imgvGameDummy.setVisibility(View.GONE);
        }
    }
    // The card is uncovered (scratched past the threshold, or revealed at once): the round
    // counts.
    @Override
    public final void onScratchComplete() {
        activity.consumeAttempt();
    }
    public ScratchListener(final ScratchNWinActivity activity) {
        this.activity=activity;
    }

}
