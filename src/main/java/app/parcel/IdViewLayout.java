package app.parcel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Subclasses decide how an id maps to a child view.
 */
public abstract class IdViewLayout extends LinearLayout {
    public abstract View findItemView(int id);

    public IdViewLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
