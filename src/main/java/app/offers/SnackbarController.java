/*
 * Animates a snackbar view out of its container.
 */
package app.offers;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import app.anim.AnimatorCallback;

public final class SnackbarController {
    public ViewGroup container;
    public SnackbarView snackbarView;

    public final void hide() {
        // Both the view and the container must be set. Otherwise nothing happens.
        if (this.snackbarView != null && this.container != null) {
            AnimatorCallback hideListener = new AnimatorCallback(this, 4);
            float translationY = this.snackbarView.getTranslationY();
            float height = this.container.getHeight();
            // Slides from the current offset to the container height. For example, from 880 to
            // 1000 in a 1000 px container, over 150 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.snackbarView, "translationY", translationY, height);
            animator.setDuration(150L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(hideListener);
            animator.start();
        }
    }
}
