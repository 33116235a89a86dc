/*
 * Bitmap drawable that shows a placeholder bitmap and keeps a weak reference to the BitmapLoadTask
 * filling its view, so that task can be found from the view's drawable.
 */
package app.shared;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public final class AsyncDrawable extends BitmapDrawable {

    public final WeakReference taskRef;

    public AsyncDrawable(Resources resources, Bitmap bitmap, BitmapLoadTask task) {
        super(resources, bitmap);
        taskRef = new WeakReference(task);
    }

}
