/*
 * Tints the progress bar's indeterminate drawable white once inflation finishes.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class VirginProgressBar extends ProgressBar {
    public VirginProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // SRC_IN keeps the drawable's shape and alpha and replaces its colour with white.
        getIndeterminateDrawable().setColorFilter(getResources().getColor(android.R.color
                .white), PorterDuff.Mode.SRC_IN);
    }
}
