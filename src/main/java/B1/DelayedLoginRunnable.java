package B1;

import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;

/**
 * Runs the phone-number login that BrataDexActivity.postLoginDelayed schedules.
 */
public final class DelayedLoginRunnable implements Runnable {
    /**
     * Holds the activity until the scheduled run, even if the screen has closed by then.
     */
    public final BrataDexActivity activity;

    public DelayedLoginRunnable(BrataDexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BrataDexActivity.loginWithPhoneNumber(this.activity);
    }
}
