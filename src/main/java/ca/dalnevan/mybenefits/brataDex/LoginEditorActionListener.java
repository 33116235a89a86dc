package ca.dalnevan.mybenefits.brataDex;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's Done action: kind 0 on the phone field starts the number check shortly after,
 * kind 1 on the PIN or password field submits the form.
 */
public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final BrataDexActivity activity;
    public final int kind;

    public LoginEditorActionListener(BrataDexActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (actionId != 6) return false;
        // Kind 0 (phone field) goes to the delayed number check whatever the button state; only
        // the other kinds look at the button.
        if (this.kind == 0) {
            BrataDexActivity.postLoginDelayed(this.activity);
        } else if (this.activity.loginButton.isEnabled()) {
            this.activity.onSubmit();
        }
        // Done is consumed in both kinds, even when the button is disabled and nothing is
        // submitted.
        return true;
    }
}
