package app.memory;

import android.content.res.Resources;

/**
 * Shared loader of LowMemoryImageView: one instance, given the app's resources by the first view
 * that loads an image; ImageLoadPreDrawListener decodes from them.
 */
public final class LowMemoryImageLoader {
    /**
     * Static, so one loader and its Resources outlive any single view.
     */
    public static LowMemoryImageLoader instance;

    public Resources resources;
}
