/*
 * A Runnable whose kind, fixed at construction, either shows the owning ProgressView or hides it.
 */
package app.progress;

import android.os.SystemClock;
import android.view.View;

/**
 * Kind 0 shows the progress view; any other kind hides it once its drawables
 * are no longer visible.
 */
public final class ProgressVisibilityRunnable implements Runnable {

    public final int kind;
    public final ProgressView owner;

    public ProgressVisibilityRunnable(ProgressView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
	            final long now = owner.minHideDelay > 0 ? SystemClock.uptimeMillis() : -1;
	            owner.setVisibility(View.VISIBLE);
	            break;

            default:
	            ((CircularProgressDrawable) owner.getCurrentDrawable()).setVisible(false, false, true);
	            // A null drawable counts as not visible. The view is hidden only when neither the
	            // progress nor the indeterminate drawable is still visible. INVISIBLE keeps its
	            // layout space.
	            if ((owner.getProgressDrawable() == null || !owner.getProgressDrawable().isVisible()) && (owner.getIndeterminateDrawable() == null || !owner.getIndeterminateDrawable().isVisible())) {
	                owner.setVisibility(View.INVISIBLE);
	            }
        }
    }
}
