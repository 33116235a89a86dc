package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import scratchcallback.ScratchEventListener;

/**
 * Small working replacement for scratchcardlayout's ScratchCardLayout (dev.skymansandy, not served
 * here): a FrameLayout whose children are the prize, covered by a scratch surface (p) that finger
 * drags wipe away. The listener hears the start, the scratched percentage, and the reveal.
 */
public class ScratchCardLayout extends FrameLayout {

    /** The scratch surface lying over the children. */
    public final ScratchCard p;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        p = new ScratchCard(context);
        addView(p, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout are added after the surface; it must stay on top of them.
        p.bringToFront();
    }

    /** The image the surface shows until it is scratched away. */
    public void setScratchDrawable(Drawable drawable) {
        p.setScratchDrawable(drawable);
    }

    public void setScratchListener(ScratchEventListener listener) {
        p.listener = listener;
    }

    /** Covers the card again for a new round. */
    public void reset() {
        p.reset();
    }
}
