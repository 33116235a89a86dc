package util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers the shrinker gathered into one class: one-entry analytics bundles, row
 * inflation and string joins.
 */
public final class AnalyticsBundles {

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // Uses parent's context but attaches to root, which may be a different view or null.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static String concat(String first, String second, String third) {
        // Null parts become "null" in the result.
        return first + second + third;
    }
}
