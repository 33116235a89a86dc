/*
 * ScrollView that, on each scroll change, computes its scroll position as a fraction clamped to
 * 0–1.
 */
package ca.dalnevan.mybenefits.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.shared.OnScrollChangedListener;

public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
    }

    public final void updateScrollProgress() {
        int scrollY = getScrollY();
        // E.g. a 1500 px child in a 500 px view gives 1000, so scrollY 250 yields 0.25; zero or
        // less skips the division.
        int maxScroll = getChildAt(0).getHeight() - getHeight();
        if (maxScroll > 0) {
            float scrollProgress = Math.min(Math.max((float) scrollY / (float) maxScroll, 0f), 1f);
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateScrollProgress();
        updateScrollProgress();
    }

}
