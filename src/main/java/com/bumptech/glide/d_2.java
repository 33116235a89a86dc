package com.bumptech.glide;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics lookup used by the app's views.
 */
public final class d_2 {

    /**
     * These are the metrics of this context's own resources, so they follow that context's
     * configuration.
     */
    public static DisplayMetrics g(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
