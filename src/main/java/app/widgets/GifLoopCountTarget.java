/*
 * A Glide image target that applies a fixed loop count to animated GIF results before showing
 * them. Any other drawable is shown unchanged.
 */
package app.widgets;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

public final class GifLoopCountTarget extends ImageViewTarget<Drawable> {
    public final int loopCount;

    public GifLoopCountTarget(ImageView imageView, int loopCount) {
        super(imageView);
        this.loopCount = loopCount;
    }

    @Override
    protected final void setResource(Drawable resource) {
        final Drawable drawable = resource;
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            int loopCount = this.loopCount;
            // Only positive counts, -1 and 0 are accepted. The condition reduces to loopCount
            // being below -1, so -2 throws while -1 passes.
            if (loopCount <= 0 && loopCount != -1 && loopCount != 0) {
                throw new IllegalArgumentException("Loop count must be greater than 0, or equal to GlideDrawable.LOOP_FOREVER, or equal to GlideDrawable.LOOP_INTRINSIC");
            }
            // 0 takes the count stored in the file: a stored -1 plays once, 0 loops forever and n
            // plays n + 1 times.
            if (loopCount == 0) {
                gifDrawable.setLoopCount(GifDrawable.LOOP_INTRINSIC);
            } else {
                // Positive counts and -1 go straight to GifDrawable, whose loop-forever constant
                // is -1.
                gifDrawable.setLoopCount(loopCount);
            }
        }
        view.setImageDrawable(drawable);
    }
}
