package app.callbacks;

import android.widget.ImageView;

import app.shared.CategoryImageLoader;
import app.shared.ImageOption;

import com.squareup.picasso.Callback;

/**
 * Falls back to the local resource when a remote image fails to load.
 */
public final class ImageFallbackCallback implements Callback {

    public final CategoryImageLoader loader;
    public final ImageView imageView;
    public final int fallbackResourceId;
    public final ImageOption[] options;

    public ImageFallbackCallback(CategoryImageLoader loader, ImageView imageView, int fallbackResourceId, ImageOption[] options) {
        this.loader = loader;
        this.imageView = imageView;
        this.fallbackResourceId = fallbackResourceId;
        this.options = options;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        // Loads into the same view again with no remote source, passing only fallbackResourceId
        // and the original options.
        loader.showImage(imageView, null, fallbackResourceId, options);
    }
}
