package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ca.dalnevan.mybenefits.gamification.finalstate.ErrorStateActivity;

// The result screen's bound clicks: 0 done, 1 back.
public final class ErrorStateClickListener extends DebouncingOnClickListener {
    public final int kind;
    public final ErrorStateActivity activity;

    /**
     * Any kind other than 0 acts as back.
     */
    public ErrorStateClickListener(ErrorStateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Being debounced, a tap that follows another too quickly is dropped, so done or back runs
     * once.
     */
    @Override
    public void doClick(View view) {
        if (kind == 0) {
            activity.onClickDone();
        } else {
            activity.onClickBackButton();
        }
    }
}
