package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

/**
 * Click listener of the welcome buttons: kind 0 is the setup button, any other kind the skip
 * button.
 */
public final class ViewClickListener extends DebouncingOnClickListener {

    public final WelcomeActivity target;
    public final int kind;

    public ViewClickListener(WelcomeActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void doClick(View view) {
        // Any kind other than 0 runs the skip action.
        switch (this.kind) {
            case 0:
                this.target.onSetupButtonClick();
                return;
            default:
                this.target.onSkipButtonClick();
        }
    }
}
