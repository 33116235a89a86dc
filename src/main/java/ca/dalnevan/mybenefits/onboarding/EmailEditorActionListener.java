/*
 * Clears focus from the onboarding email field when the keyboard's Done action fires, and consumes
 * only that action; any other action returns false so the default editor handling still runs.
 */
package ca.dalnevan.mybenefits.onboarding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
    public final OnboardingFormActivity activity;

    public EmailEditorActionListener(OnboardingFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.emailInputView.clearFocus();
            return true;
        }
        return false;
    }
}
