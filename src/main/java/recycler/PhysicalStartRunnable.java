package recycler;

import android.content.Intent;

import ca.dalnevan.mybenefits.contest_automation.PhysicalGiftFormActivity;
import ca.dalnevan.mybenefits.gamification.finalstate.GameEventHandler;
import ca.dalnevan.mybenefits.gamification.finalstate.GameFinalStateActivity;

// After a right answer on a contest reward with delivery fields: opens the address form for the
// offer and closes the quiz.
public final class PhysicalStartRunnable implements Runnable {
    public final GameEventHandler handler;
    public final int kind;

    public PhysicalStartRunnable(GameEventHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The activity is read from the handler when this runs, not when it was posted.
        GameFinalStateActivity activity = handler.activity;
        Intent intent = new Intent(activity, PhysicalGiftFormActivity.class);
        // The form has to read the offer under this same "offer-id" key.
        intent.putExtra("offer-id", activity.offerDetails.getOfferId());
        activity.startActivity(intent);
        // Finishing after startActivity takes the quiz off the back stack once the form is opened,
        // so Back from the form skips it.
        activity.finish();
    }
}
