package animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows (or shrinks) a list's height from its current height to the given one.
 */
public final class ListHeightAnimation extends Animation {
    public final View view;
    public final int startHeight;
    public final int targetHeight;

    public ListHeightAnimation(View view, int targetHeight) {
        this.view = view;
        // Captured at construction, so build the animation after layout; a view not yet laid out
        // starts from 0.
        this.startHeight = view.getHeight();
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in interpolatedTime, e.g. going from 100 to 300, a time of 0.5 gives 200.
        view.getLayoutParams().height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
