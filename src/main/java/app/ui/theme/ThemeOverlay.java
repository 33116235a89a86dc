/*
 * Wraps a context in a theme overlay read from view attributes. The overlay theme id comes from
 * styleAttrs. If that id is non-zero and the context is not already a wrapper with it, a
 * ContextThemeWrapper is created. Optional style attributes are then applied to it, and after them
 * the style named by themeAttrs.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlay {
    /**
     * Read in order: the first entry is preferred and the second is the fallback.
     */
    public static final int[] themeAttrs = {16842752, 2130969973};
    /**
     * The one attribute giving the overlay theme's resource id.
     */
    public static final int[] styleAttrs = {2130969533};

    /**
     * Same as wrapContextWithStyles with no additional style attributes.
     */
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return wrapContextWithStyles(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    // Wraps the context in the overlay theme from the attributes unless it already uses that theme.
    public static Context wrapContextWithStyles(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] additionalStyleAttrs) {
        // Resolved against the given default style attribute and resource, then recycled before
        // any wrapping.
        TypedArray attributes = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int[] themeIds = {attributes.getResourceId(0, 0)};
        attributes.recycle();
        int themeId = themeIds[0];
        // Prevents wrapping again when the context is already a ContextThemeWrapper with the same theme.
        boolean alreadyThemed = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeId;
        // An id of 0 means no overlay, so the original context is returned unchanged.
        if (themeId != 0 && !alreadyThemed) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeId);
            int length = additionalStyleAttrs.length;
            int[] styleIds = new int[length];
            if (additionalStyleAttrs.length > 0) {
                // Only queried when extra attributes exist. Missing ones stay 0 and are skipped
                // below.
                TypedArray styleAttributes = context.obtainStyledAttributes(attrs, additionalStyleAttrs, defStyleAttr, defStyleRes);
                for (int index = 0; index < additionalStyleAttrs.length; index++) {
                    styleIds[index] = styleAttributes.getResourceId(index, 0);
                }
                styleAttributes.recycle();
            }
            for (int index = 0; index < length; index++) {
                int styleId = styleIds[index];
                if (styleId != 0) {
                    // Applied with force set, so each style overrides earlier values for the same
                    // attributes.
                    themedContext.getTheme().applyStyle(styleId, true);
                }
            }
            // Read from the original context with no default style.
            TypedArray overlayAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
            int resourceId = overlayAttributes.getResourceId(0, 0);
            int fallbackResourceId = overlayAttributes.getResourceId(1, 0);
            overlayAttributes.recycle();
            // If the first attribute is absent, the second is used. If both are 0, no style is
            // applied.
            if (resourceId == 0) {
                resourceId = fallbackResourceId;
            }
            if (resourceId != 0) {
                themedContext.getTheme().applyStyle(resourceId, true);
            }
            return themedContext;
        }
        return context;
    }
}
