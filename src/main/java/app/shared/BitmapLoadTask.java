/*
 * Background task that decodes a drawable resource at reduced size into a LowMemoryImageView. It
 * receives the resource id, view width and maximum height, reads only the image bounds first,
 * picks a power-of-two sample size, then decodes. The view and resources are held through weak
 * references and checked before use, so a cleared view or resources yields no image.
 */
package app.shared;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import ca.dalnevan.mybenefits.views.LowMemoryImageView;

import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask {

    public final WeakReference imageViewRef;
    public final WeakReference resourcesRef;
    public int requestId;

    public BitmapLoadTask(LowMemoryImageView imageView, Resources res) {
        imageViewRef = new WeakReference(imageView);
        resourcesRef = new WeakReference(res);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Integer[] dimensions;

        dimensions = (Integer[]) params;


        // Stored first, so ImageLoadPreDrawListener can compare it against a new request while
        // this task runs.
        requestId = dimensions[0];
        int measuredWidth = dimensions[1];
        int maxHeight = dimensions[2];

        if (resourcesRef.get() == null) {
            return null;
        }

        Resources  resources = (Resources) resourcesRef.get();
        int resId = requestId;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int inSampleSize = 1;

        if (imageHeight > maxHeight || imageWidth > measuredWidth) {

            final int halfHeight = imageHeight / 2;
            final int halfWidth = imageWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > maxHeight
                    && (halfWidth / inSampleSize) > measuredWidth) {
                inSampleSize *= 2;
            }
        }


        // Sizes below 4 are raised to 4, so every decode shrinks each side at least fourfold, even
        // for an image already within the limits.
        options.inSampleSize = inSampleSize < 4 ? 4 : inSampleSize;


        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    @Override
    public final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;

        if (imageViewRef.get() != null && bitmap != null) {
            ImageView imageView = (ImageView) imageViewRef.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

}
