/*
 * A relative layout that routes touches to a pull-down gesture detector first. The detector is
 * built with the view's context and a ScrollHost wrapping this view.
 */
package app.offers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.shared.PullDownTouchListener;
import app.shared.ScrollHost;

public abstract class PullView extends RelativeLayout {
    public PullDownTouchListener swipeDetector;

    public PullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(true);
        setOnSwipeListener(new ScrollHost(this, 3));
    }

    private void setOnSwipeListener(ScrollHost host) {
        this.swipeDetector = new PullDownTouchListener(getContext(), host);
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        PullDownTouchListener detector = this.swipeDetector;
        // The detector gets first refusal; the default touch handling runs only when the detector
        // is missing or did not consume the event.
        return (detector != null && detector.onTouch(this, event)) || super.onTouchEvent(event);
    }

    /**
     * Empty here, so the listener is ignored.
     */
    public void setOnCardInteractionListener(CardInteractionListener listener) {
    }
}
