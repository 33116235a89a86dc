/*
 * Handles drawable callbacks for a target view, switching on a kind fixed at construction. Kinds 0
 * and 1 cast the target to ProgressView and change its mode or visibility. The remaining cases
 * cast it to TintedView and apply its tint list. Pairing a kind with the wrong view type throws
 * ClassCastException.
 */
package app.progress;

import app.graphics.DrawableCallback;
import app.widget.TintedView;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableTinter {

	public final int kind;
    public final View target;
    public DrawableCallback listener;

    public DrawableTinter(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 leaves indeterminate mode and reapplies the stored progress,
     * kind 1 restores the visibility after hiding, other kinds apply the tint list.
     */
    public void applyTint(Drawable drawable) {
	    switch (kind) {
		    case 0:
			    ((ProgressView) target).setIndeterminate(false);
		        ((ProgressView) target).applyProgress(((ProgressView) target).storedProgress);
		        break;

		    case 1:
			    // While a mode change is pending, the visibility is left as it is.
			    if (!((ProgressView) target).pendingModeChange) {
		            ((ProgressView) target).setVisibility(((ProgressView) target).visibilityAfterHide);
		        }
		        break;

		    default:
			    final ColorStateList tint = ((TintedView) target).tintList;
		        if (tint != null) {
		            // A null tint list leaves the drawable's existing tint untouched.
		            drawable.setTintList(tint);
		        }
	    }
    }

    /**
     * Updates the tint color based on the state
     */
    public void applyStateTint(Drawable drawable) {
	    // Only kind 2 reacts to state changes. Other kinds, including tinting ones, do nothing
	    // here.
	    switch (kind) {
		    case 2:
			    final ColorStateList tint = ((TintedView) target).tintList;
		        if (tint != null) {
		            // This picks the color for the view's current state, using the list's default
		            // color when no state matches.
		            final int color = tint.getColorForState(((TintedView) target).currentDrawableState, tint.getDefaultColor());
		            drawable.setTint(color);
		        }
		        break;

		    default:
			    // NOOP.
	    }
    }

    public void onDrawableSet(Drawable drawable) {
		// NOOP.
    }
}
