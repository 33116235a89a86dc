package jp.wasabeef.blurry.internal;

/**
 * Replacement for blurry 3's public BlurFactor, which is not served here (blurry 4.0.1 keeps its
 * own copy package-private): the size, radius and sampling the app's thumbnails ask for.
 */
public class BlurFactor {

    public int width;
    public int height;
    public int radius = 25;
    public int sampling = 1;
}
