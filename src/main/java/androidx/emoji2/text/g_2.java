package androidx.emoji2.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * App helper the shrinker moved under this name: the image utilities of the profile screens
 * (kind 9).
 */
public final class g_2 {

    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    /**
     * The photo turned upright as its EXIF orientation says; the bitmap itself when there is no
     * rotation or the orientation cannot be read.
     */
    public static Bitmap h(Context context, Bitmap bitmap, Uri uri) {
        // Stays 0 for normal, flipped and transposed orientations, so those photos are returned
        // unchanged.
        int degrees = 0;
        // The uri is opened again only for its EXIF tags, so the bitmap must be the image decoded
        // from that same uri.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    degrees = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    degrees = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    degrees = 270;
                }
            }
        } catch (IOException | RuntimeException e) {
            return bitmap;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Width and height swap for 90 or 270 degrees, e.g. 400x300 becomes 300x400. The input
        // bitmap is left unchanged.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
