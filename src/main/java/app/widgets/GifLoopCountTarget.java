package app.widgets;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.glide.target.GlideImageViewTarget;
import app.glide.gif.GlideGifDrawable;
import app.glide.gif.GlideGifState;

/**
 * Image target that sets how many times a GIF loops before showing it.
 */
public final class GifLoopCountTarget extends GlideImageViewTarget {
    public final int loopCount;

    public GifLoopCountTarget(ImageView imageView, int loopCount) {
        super(imageView);
        this.loopCount = loopCount;
    }

    @Override
    public final void setResource(Object resource) {
        final Drawable drawable = (Drawable) resource;
        if (drawable instanceof GlideGifDrawable) {
            GlideGifDrawable gifDrawable = (GlideGifDrawable) drawable;
            int loopCount = this.loopCount;
            // Valid values are positive counts, -1 for forever and 0 for the count stored in the
            // file.
            if (loopCount <= 0 && loopCount != -1 && loopCount != 0) {
                throw new IllegalArgumentException("Loop count must be greater than 0, or equal to GlideDrawable.LOOP_FOREVER, or equal to GlideDrawable.LOOP_INTRINSIC");
            }
            if (loopCount == 0) {
                int intrinsicLoopCount = ((GlideGifState) gifDrawable.state.frameLoader).decoder.header.loopCount;
                int totalCount = 1;
                // A stored count of -1 means play once; 0 means loop forever; n means n repeats,
                // so n + 1 plays, for example 2 gives 3.
                if (intrinsicLoopCount != -1) {
                    if (intrinsicLoopCount == 0) {
                        totalCount = 0;
                    } else {
                        totalCount = 1 + intrinsicLoopCount;
                    }
                }
                if (totalCount == 0) {
                    // Zero total is turned into -1, the drawable's forever value.
                    totalCount = -1;
                }
                gifDrawable.maxLoopCount = totalCount;
            } else {
                gifDrawable.maxLoopCount = loopCount;
            }
        }
        view.setImageDrawable(drawable);
    }
}
