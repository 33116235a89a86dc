/*
 * Lets the user drag the host's PullView downward with growing resistance and animates it back on
 * release. A down event records the start point. The first move that is at least as vertical as
 * horizontal starts the drag, later moves shift the view, and up or cancel returns it to 0. Every
 * event is also fed to a GestureDetector built around a mode‑0 GestureDirectionListener, which
 * reads dragging and host from this object.
 */
package app.shared;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.adapters.DispatchAdapter;
import app.offers.PullView;
import ca.dalnevan.mybenefits.R;

public final class PullDownTouchListener implements View.OnTouchListener
{
    public final DispatchAdapter gestureHelper;
    public final ScrollHost host;

    public boolean dragging = false;
    public float startX = 0;
    public float startY = 0;

    public PullDownTouchListener(Context context, ScrollHost host)
    {
        this.host = host;
        // Passes this listener so the gesture listener can check dragging and reach host.
        this.gestureHelper = new DispatchAdapter(context, new GestureDirectionListener(this, 0));
    }

	@SuppressLint("ClickableViewAccessibility")
	@Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            startX = event.getRawX();
            startY = event.getRawY();
        }
        else if (dragging && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL))
        {
			PullView pullView = (PullView) this.host.view;
            // Lets the parent intercept touches again, then slides the view back to 0 over 300 ms.
            pullView.requestDisallowInterceptTouchEvent(false);

			ObjectAnimator animJustTranslationY = ObjectAnimator.ofFloat(pullView, "translationY", pullView.getTranslationY(), 0);
			animJustTranslationY.setDuration(300);
			animJustTranslationY.setInterpolator(new DecelerateInterpolator());
			animJustTranslationY.start();

			dragging = false;
        } else {
            if (!dragging && event.getAction() == MotionEvent.ACTION_MOVE)
            {
                // Ties count as vertical. This move only resets the start point and starts the
                // drag; the view moves from the next move on.
                if (!(Math.abs(event.getRawX() - startX) > Math.abs(event.getRawY() - startY)))
                {
					// Enable drag
                    startX = event.getRawX();
                    startY = event.getRawY();

					dragging = true;
                    return ((GestureDetector) gestureHelper.target).onTouchEvent(event);
                }
            }

			if (dragging && event.getAction() == MotionEvent.ACTION_MOVE) {
				float diffY = event.getRawY() - startY;

				PullView pullViewInner = (PullView) this.host.view;
				// Stops the parent from taking the touch stream while the view is dragged.
				pullViewInner.requestDisallowInterceptTouchEvent(true);

				float newTranslationY = pullViewInner.getTranslationY() + diffY;
				float diffPixels = Math.max(newTranslationY, 0);
				double offsetMagnification = diffPixels / pullViewInner.getResources().getDimensionPixelSize(R.dimen.offer_details_top_space);
				// Resistance factor 0.25r² − r + 1, where r is the offset divided by the top-space
				// dimension: r = 0 gives 1, r = 1 gives 0.25, r = 2 gives 0, then scaled by this
				// move's diffY.
				offsetMagnification = (float) (0.25 * Math.pow(offsetMagnification, 2) - offsetMagnification + 1) * diffY;

				// Clamped so the view never moves above its resting position.
				pullViewInner.setTranslationY(Math.max(pullViewInner.getTranslationY() + (float) offsetMagnification, 0));

				// Reset on every move, so diffY is the delta since the previous event.
				startX = event.getRawX();
				startY = event.getRawY();

				dragging = true;
			}
        }

		return ((GestureDetector) this.gestureHelper.target).onTouchEvent(event);
    }
}
