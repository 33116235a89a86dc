/*
 * Provides a view pager whose swiping can be switched off. While swipeEnabled is false it neither
 * intercepts nor consumes touches, so they go to its children or back up to its parent.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeToggleViewPager extends ViewPager {

    public boolean swipeEnabled = true;

    public SwipeToggleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuit: when disabled, the pager's own touch handling is never called, so no drag
        // starts.
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }

    public void setSwipeEnabled(boolean enable) {
        this.swipeEnabled = enable;
    }
}
