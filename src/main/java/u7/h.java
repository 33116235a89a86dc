package u7;

import android.graphics.BitmapFactory;

import app.common.DialogFactory;

import java.io.File;

/**
 * Airship ImageUtils' image processor: kind 1 decodes the fetched file into a Bitmap sampled down to the
 * requested size (app.common.DialogFactory.fetchBitmap).
 */
public final class h {
    private final int reqWidth;
    private final int reqHeight;
    private final int maxWidth;
    private final int maxHeight;
    private final int kind;

    public h(int reqWidth, int reqHeight, int maxWidth, int maxHeight, int kind) {
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.kind = kind;
    }

    public Object a(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;
        k_2 target = DialogFactory.calculateTargetSize(sourceWidth, sourceHeight, reqWidth, reqHeight, maxWidth, maxHeight);

        // The second decode uses this sample size, e.g. a 4000x3000 file with sample 4 decodes to
        // about 1000x750.
        options.inSampleSize = DialogFactory.calculateInSampleSize(sourceWidth, sourceHeight, target.width, target.height);
        options.inJustDecodeBounds = false;
        // BitmapFactory returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
