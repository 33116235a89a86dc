/*
 * Animates a personalization button's fill image in or out on each click by tweening its clip
 * bounds, then forwards the click to the listener the button holds. The animator, the fill flag
 * and the measured bounds live on the button, so they persist across clicks.
 */
package ca.dalnevan.mybenefits.personalization;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final PersonalizationButton button;

    public ButtonClickListener(PersonalizationButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // Stops any running fill animation so two animators never drive the same clip bounds at
        // once.
        if (button.fillAnimator != null) {
            button.fillAnimator.cancel();
        }

        boolean filledCopy = button.filled;

        Rect visibleRect = new Rect();
        button.buttonIcon.getLocalVisibleRect(visibleRect);
        Rect startRect = new Rect(visibleRect);
        Rect endRect = new Rect(visibleRect);

        if (button.firstClick) {
            button.iconBottom = visibleRect.bottom;
            // Measured on the first click, when the icon has been laid out. For example, a bottom
            // of 100 px with clipPercentage 30 gives clipTop 30, so the filled state shows the
            // fill from 30 down to 100.
            button.clipTop = Math.round(button.clipPercentage / 100.0F * button.iconBottom);
            button.firstClick = false;
        }

        // filled starts true while the fill is hidden, so a true value fills from the bottom up to
        // clipTop and a false one empties from clipTop back down to the bottom.
        if (!filledCopy) {
            startRect.top = button.clipTop;
            endRect.top = visibleRect.bottom;
        } else {
            startRect.top = button.iconBottom;
            endRect.top = button.clipTop;
        }

        ObjectAnimator animator = ObjectAnimator.ofObject(button.buttonFill, "clipBounds", button.rectEvaluator, startRect, endRect);
        // Larger clip percentages give shorter animations: 50 gives (1 - 0.5) * 250 = 125 ms, and
        // 0 gives the full 250 ms.
        int duration = Math.round((1.0F - button.clipPercentage / 100.0F) * 250.0F);
        animator.setDuration(duration);
        button.fillAnimator = animator;
        button.filled = !button.filled;
        animator.start();

        if (button.clickListener != null) {
            button.clickListener.onClick(v);
        }
    }
}
