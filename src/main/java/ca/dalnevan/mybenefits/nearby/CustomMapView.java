/*
 * A MapView whose focus search, while the map holds focus, first tries View.FOCUS_FORWARD (2) and
 * falls back to the requested direction when that finds nothing.
 */
package ca.dalnevan.mybenefits.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {
    @Override
    public final View focusSearch(int i) {
        View next;
        if (hasFocus() && (next = super.focusSearch(2)) != null) {
            return next;
        }
        return super.focusSearch(i);
    }

    public CustomMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
