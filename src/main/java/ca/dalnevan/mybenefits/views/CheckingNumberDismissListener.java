/*
 * Tears down a CheckingNumberView overlay when its animator finishes. It stops the view's progress
 * bar. If the view is still shown, it empties the view and detaches it from the host activity's
 * window manager. It then runs the end action if one was supplied. The start, repeat and cancel
 * callbacks do nothing.
 */
package ca.dalnevan.mybenefits.views;

import android.animation.Animator;

import app.ui.base.BaseActivity;
import hosts.ActivityHost;
import app.contest.ui.MultiTaskRunnable;

public final class CheckingNumberDismissListener implements Animator.AnimatorListener {
    public final ActivityHost host;
    public final CheckingNumberView view;
    public final MultiTaskRunnable endAction;


    public CheckingNumberDismissListener(ActivityHost activityHost, CheckingNumberView checkingNumberView, MultiTaskRunnable multiTaskRunnable) {
        this.host = activityHost;
        this.view = checkingNumberView;
        this.endAction = multiTaskRunnable;
    }

    /**
     * Cancel needs no work of its own here, because the Android animator also delivers
     * onAnimationEnd after a cancel, so teardown still runs.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    // Removes the overlay from the window once the animation finishes, then runs the optional end action
    @Override
    public final void onAnimationEnd(Animator animator) {
        CheckingNumberView checkingNumberView = this.view;
        // The progress animation is stopped even when the view is no longer shown.
        checkingNumberView.progressBar.cancelAnimation();
        // Removal is skipped when isShown is false, which covers a view already detached from the
        // window. The host's activity is cast to BaseActivity for its window manager, so any other
        // activity type throws ClassCastException.
        if (checkingNumberView.isShown()) {
            checkingNumberView.removeAllViews();
            ((BaseActivity) this.host.activity).getWindowManager().removeViewImmediate(checkingNumberView);
        }
        MultiTaskRunnable multiTaskRunnable = this.endAction;
        // The end action is optional and runs only after the overlay is gone.
        if (multiTaskRunnable != null) {
            multiTaskRunnable.run();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
