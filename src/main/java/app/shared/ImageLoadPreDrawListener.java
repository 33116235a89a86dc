/*
 * One-shot pre-draw hook that starts a BitmapLoadTask for a LowMemoryImageView once the view is
 * measured. It leaves a running task for the same resource alone and otherwise cancels it. It then
 * puts an AsyncDrawable, holding the current bitmap and the new task, on the view, and starts the
 * task with the resource id, measured width and maximum height.
 */
package app.shared;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import app.memory.LowMemoryImageLoader;

import ca.dalnevan.mybenefits.views.LowMemoryImageView;

public final class ImageLoadPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final LowMemoryImageLoader picasso;
    public final LowMemoryImageView imageView;
    public final int imageResId;

    public ImageLoadPreDrawListener(LowMemoryImageLoader lowMemoryPicasso, LowMemoryImageView imageView, int resourceId) {
        picasso = lowMemoryPicasso;
        this.imageView = imageView;
        imageResId = resourceId;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first, so later frames do not start further loads.
        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        BitmapLoadTask oldTask = null;
        Drawable d = imageView.getDrawable();
        if (d instanceof AsyncDrawable) {
            oldTask = (BitmapLoadTask) ((AsyncDrawable) d).taskRef.get();
        }

        if (oldTask != null) {
            int bitmapData = oldTask.requestId;
            // A live task for the same non-zero resource is left running, and returning true still
            // lets the draw proceed.
            if (bitmapData != 0 && bitmapData == imageResId) {
                return true;
            } else {
                oldTask.cancel(true);
            }
        }

        BitmapLoadTask task = new BitmapLoadTask(imageView, picasso.resources);
        Drawable currentDrawable = imageView.getDrawable();
        Bitmap placeholder = null;
        if (currentDrawable != null && currentDrawable instanceof BitmapDrawable) {
            placeholder = ((BitmapDrawable) currentDrawable).getBitmap();
        }
        AsyncDrawable ad = new AsyncDrawable(picasso.resources, placeholder, task);
        imageView.setImageDrawable(ad);
        // By pre-draw the view has been measured, so getMeasuredWidth gives its laid-out width
        // here.
        task.execute(new Integer[]{imageResId, imageView.getMeasuredWidth(), imageView.getMaxHeight()});
        return true;
    }

}
