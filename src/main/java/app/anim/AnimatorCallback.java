package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.offers.SnackbarController;

/**
 * Animation end callbacks; kind 4: the expiring-offer snackbar has slid out, so it is removed from
 * its container and the controller can show a new one.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public AnimatorCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Every other kind does nothing when the animation ends.
        if (kind == 4) {
            SnackbarController controller = (SnackbarController) owner;
            // Checked so that an end after the view is already gone does nothing. Clearing
            // snackbarView lets the controller show a new one.
            if (controller.snackbarView != null && controller.container != null) {
                controller.container.removeView(controller.snackbarView);
                controller.snackbarView = null;
            }
        }
    }
}
