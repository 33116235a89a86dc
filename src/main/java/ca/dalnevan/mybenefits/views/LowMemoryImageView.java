/*
 * Defers loading of resource images to a shared LowMemoryImageLoader. Instead of decoding at once,
 * setImageResource registers a pre-draw listener that gives the loader this view and the resource
 * id. In the layout editor it falls back to the normal ImageView path.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.memory.LowMemoryImageLoader;

import app.shared.ImageLoadPreDrawListener;

public class LowMemoryImageView extends ImageView {

    public final Context context;

    public LowMemoryImageView(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.context = c;
    }

    @Override
    public void setImageResource(int id) {
        if (isInEditMode()) {
            super.setImageResource(id);
        } else {

            // Lazily create the shared loader
            if(LowMemoryImageLoader.instance==null) {
                // The singleton takes its Resources from the first view that needs it. Later views
                // reuse that instance without replacing them.
                LowMemoryImageLoader.instance = new LowMemoryImageLoader();
                LowMemoryImageLoader.instance.resources = context.getResources();
            }

            LowMemoryImageLoader loader = LowMemoryImageLoader.instance;
            // An id of 0 registers nothing and does not call super, so the view keeps whatever
            // image it already shows.
            if (id != 0) {
                // Load the bitmap once the view is about to be drawn
                getViewTreeObserver().addOnPreDrawListener(new ImageLoadPreDrawListener(loader, this, id));
            }
        }
    }

}
