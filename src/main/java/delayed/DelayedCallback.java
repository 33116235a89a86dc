package delayed;

import android.content.Intent;

import ca.dalnevan.mybenefits.gamification.finalstate.ErrorStateActivity;
import ca.dalnevan.mybenefits.gamification.finalstate.GameEventHandler;
import ca.dalnevan.mybenefits.gamification.finalstate.GameFinalStateActivity;

// Ends a lost skill test (0: out of attempts, 1: the coupon was purged): the result screen shows
// the message, and the quiz closes.
public final class DelayedCallback implements Runnable {
    public final GameEventHandler handler;
    public final String message;
    public final int mode;

    public DelayedCallback(GameEventHandler handler, String message, int mode) {
        this.handler = handler;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Both modes open the same error screen; only the message differs.
        GameFinalStateActivity activity = handler.activity;
        Intent intent = new Intent(activity, ErrorStateActivity.class);
        intent.putExtra("offer-id", activity.offerDetails.getOfferId());
        intent.putExtra("EXTRA_TEXT", message);
        // The error screen is always told the offer is not physical.
        intent.putExtra("EXTRA_IS_PHYSICAL", false);
        activity.startActivity(intent);
        // The quiz finishes after the result screen starts, so Back does not return to it.
        activity.finish();
    }
}
