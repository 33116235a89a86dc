package jp.wasabeef.blurry.internal;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Replacement for blurry 3's public Blur.of, which is not served here (blurry 4.0.1 keeps its own
 * package-private): scales the bitmap down by the sampling factor and box-blurs it with the radius.
 */
public final class Blur {

    private Blur() {
    }

    public static Bitmap of(Context context, Bitmap source, BlurFactor factor) {
        int width = Math.max(1, (factor.width > 0 ? factor.width : source.getWidth()) / Math.max(1, factor.sampling));
        int height = Math.max(1, (factor.height > 0 ? factor.height : source.getHeight()) / Math.max(1, factor.sampling));
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int radius = Math.max(0, factor.radius / Math.max(1, factor.sampling));
        // Two box-blur passes replace blurry's RenderScript or stack blur, so the look is near but
        // not equal to the library's.
        boxBlur(pixels, width, height, radius, true);
        boxBlur(pixels, width, height, radius, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One pass of a box blur along rows (horizontal) or columns. */
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pixels[horizontal ? l * width + i : i * width + l] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
