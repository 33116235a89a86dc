package support;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

import ca.dalnevan.mybenefits.personalization.PersonalizationButton;

/**
 * Interpolates the fill image's clip bounds of a PersonalizationButton between two rectangles.
 */
public final class ClipEvaluator implements TypeEvaluator<Rect> {
    public final PersonalizationButton button;

    public ClipEvaluator(PersonalizationButton button) {
        this.button = button;
    }

    @Override
    public final Rect evaluate(float fraction, Rect start, Rect end) {
        // Each edge moves on its own and is rounded, e.g. left 0 to 10 at fraction 0.25 gives 3
        // (2.5 rounds up). A new Rect is made each time, so start and end are never changed.
        return new Rect(
                start.left + Math.round((end.left - start.left) * fraction),
                start.top + Math.round((end.top - start.top) * fraction),
                start.right + Math.round((end.right - start.right) * fraction),
                start.bottom + Math.round((end.bottom - start.bottom) * fraction));
    }
}
