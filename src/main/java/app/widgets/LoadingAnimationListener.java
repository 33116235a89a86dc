/*
 * Restarts a VirginLoadingView's animation each time it ends, so the animation keeps looping until
 * it is cancelled or the view is not visible. Because the view is held weakly, a view that has
 * been garbage-collected ends the loop.
 */
package app.widgets;

import android.animation.Animator;
import android.view.View;

import ca.dalnevan.mybenefits.views.VirginLoadingView;

import java.lang.ref.WeakReference;

public final class LoadingAnimationListener implements Animator.AnimatorListener {
    public WeakReference viewRef;
    /**
     * An Animator calls onAnimationEnd right after onAnimationCancel. This flag stops that end
     * callback from restarting the animation. onAnimationStart resets it.
     */
    public boolean cancelled;

    @Override
    public final void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // viewRef must be set before the first end callback arrives.
        VirginLoadingView view = (VirginLoadingView) viewRef.get();
        if (view != null && view.getVisibility() == View.VISIBLE) {
            if (!cancelled) {
                int defaultItem = VirginLoadingView.DEFAULT_VALUE;
                view.startAnimation();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // no op
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }
}
