/*
 * An ImageView that keeps its own clip rectangle and clips the canvas to it before drawing.
 * Changing the rectangle invalidates only the affected area, and getClipBounds hands out copies.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ClippableImageView extends ImageView {

    public Rect clipBounds = null;

    public ClippableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void draw(Canvas canvas) {
        // With no rectangle set, the whole view draws unclipped.
        if (clipBounds != null) {
            canvas.clipRect(clipBounds);
        }
        super.draw(canvas);
    }

    @Override
    public Rect getClipBounds() {
        // Returns a copy, so callers cannot change the stored rectangle.
        return (clipBounds != null) ? new Rect(clipBounds) : null;
    }

    @Override
    public void setClipBounds(Rect clipBounds) {
        if (clipBounds == null) {
            if (this.clipBounds != null) {
                invalidate();
                this.clipBounds = null;
            }
        } else if (!clipBounds.equals(this.clipBounds)) {
            if (this.clipBounds == null) {
                invalidate();
                this.clipBounds = new Rect(clipBounds);
            } else {
                // Repaints the union of the old and new bounds, so old (0,0,100,100) and new
                // (50,50,200,80) invalidate (0,0,200,100); setting a rectangle equal to the stored
                // one does nothing.
                invalidate(
                        Math.min(this.clipBounds.left, clipBounds.left),
                        Math.min(this.clipBounds.top, clipBounds.top),
                        Math.max(this.clipBounds.right, clipBounds.right),
                        Math.max(this.clipBounds.bottom, clipBounds.bottom));
                this.clipBounds.set(clipBounds);
            }
        }
    }
}
