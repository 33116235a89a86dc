/*
 * Tracks the current onboarding step and binds each of the five State values to the activity class
 * that shows that step. startActivity opens the bound activity from whatever activity is passed
 * in. A null current state reads as NEEDS_AUTH.
 */
package ca.dalnevan.mybenefits.models;

import android.app.Activity;
import android.content.Intent;

import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.onboarding.NotificationsActivity;
import ca.dalnevan.mybenefits.onboarding.OnboardingFormActivity;
import ca.dalnevan.mybenefits.settings.TncActivity;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;

/**
 * onboarding steps configuration
 */
public class Onboarding {

    public enum State {
        NEEDS_AUTH(BrataDexActivity.class),
        USER_SETUP(OnboardingFormActivity.class),
        TNC(TncActivity.class),
        NOTIFICATIONS(NotificationsActivity.class),
        COMPLETE(HomeTabActivity.class);

        private final Class<? extends Activity> activityClass;

        State(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
        }

        /**
         * Starts the bound activity with an explicit intent that carries no extras and does not
         * finish the calling activity.
         */
        public void startActivity(Activity activity) {
            Intent intent = new Intent(activity, activityClass);
            activity.startActivity(intent);
        }
    }

    State current;

    public Onboarding(State current) {
        this.current = current;
    }

    public State getCurrent() {
        // A null state, whether passed to the constructor or to setState, is replaced by
        // NEEDS_AUTH and stored.
        if (current == null) current = State.NEEDS_AUTH;
        return current;
    }

    public void setState(State state) {
        current = state;
    }

}
