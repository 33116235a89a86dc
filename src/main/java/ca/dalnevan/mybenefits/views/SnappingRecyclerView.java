/*
 * Shows a horizontal list that snaps items to the screen centre and reports which adapter position
 * ended up there. The constructor fixes that centre point and installs a horizontal layout manager
 * plus a snap scroll listener. When scrolling settles to idle, the child nearest the centre is
 * found and its position goes to every callback in snapListeners, which other views add to
 * directly. scrollToPosition and smoothScrollToPosition centre a laid-out item on the same point;
 * for items not laid out they fall back to the default behaviour.
 */
package ca.dalnevan.mybenefits.views;

import app.widget.ParseUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widgets.PageSelectedCallback;
import app.widgets.SnapScrollListener;

import ca.dalnevan.mybenefits.base.PreCachingLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

public class SnappingRecyclerView extends RecyclerView {

    /**
     * Holds PageSelectedCallback objects. Each entry is cast to that type when notified, so any
     * other object added here fails with a ClassCastException.
     */
    public final ArrayList snapListeners = new ArrayList();
    public final ArrayList scrollListeners = new ArrayList();
    public int scrollState = 0;
    public final int centerX;

    public SnappingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // collect various measurements
        DisplayMetrics displayMetrics = com.bumptech.glide.d_2.g(getContext());
        // This is the centre of the display width, not of this view. For example, a
        // 1080-pixel-wide screen gives 540, so centring matches the view only when the list spans
        // the full screen width.
        centerX = displayMetrics.widthPixels / 2;

        // set default layout manager
        PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(1);
        // Layout space is set to -1 before setOrientation and to the full screen width after it; this order is
        // required.
        layoutManager.extraLayoutSpace = -1;
        // 0 is the horizontal orientation constant.
        layoutManager.setOrientation(0);
        layoutManager.extraLayoutSpace = displayMetrics.widthPixels;
        setLayoutManager(layoutManager);

        SnapScrollListener snapScrollListener = new SnapScrollListener(this,
                getContext());
        addOnScrollListener(snapScrollListener);
    }

    @Override
    public final void onScrollStateChanged(int state) {
        if (state != scrollState) {
            scrollState = state;
            Iterator iterator = scrollListeners.iterator();

            if (iterator.hasNext()) {
                throw ParseUtils.castFailure(iterator);
            }
        }
        // 0 is the idle state. Every idle report notifies the listeners, even when the same
        // position settles again.
        if (state == 0) {
            int centerViewIndex = findCenterChildIndex();
            // With no children, getChildAt returns null and no listener is notified.
            View centerView = getChildAt(centerViewIndex);
            if (centerView != null) {
                // Converts the on-screen child index to its adapter position.
                int position = getLayoutManager().getPosition(centerView);
                Iterator iterator = snapListeners.iterator();

                while (iterator.hasNext()) {
                    PageSelectedCallback listener =
                            (PageSelectedCallback) iterator.next();
                    listener.onPageSelected(position);
                }
            }
        }
    }

    @Override
    public final void scrollToPosition(int position) {
        View view = getLayoutManager().findViewByPosition(position);
        if (view != null) {
            int width = view.getWidth();
            // This is the left edge the item needs for its centre to sit on centerX. For example,
            // centerX 540 and width 200 give 440, so an item at left 600 scrolls by 160.
            int centerOffset = centerX - (width / 2);
            int scrollBy = view.getLeft() - centerOffset;

            scrollBy(scrollBy, 0);
        } else {
            // The item is not laid out, so no offset can be measured. The default moves to it
            // without centring.
            super.scrollToPosition(position);
        }
    }

    @Override
    public final void smoothScrollToPosition(int position) {
        View view = getLayoutManager().findViewByPosition(position);
        if (view != null) {
            int width = view.getWidth();
            int centerOffset = centerX - (width / 2);
            int scrollBy = view.getLeft() - centerOffset;

            // Same centring offset as scrollToPosition, but animated.
            smoothScrollBy(scrollBy, 0);
        } else {
            super.smoothScrollToPosition(position);
        }
    }

    public final int findCenterChildIndex() {
        int minOffset = Integer.MAX_VALUE;
        int centerViewIndex = 0;

        // Picks the child whose midpoint is closest to centerX. Because the test is <=, the later
        // child wins a tie. With no children the result is 0.
        for (int i = 0; i < getChildCount(); i++) {
            View currView = getChildAt(i);
            int currViewCenter = (currView.getLeft() + currView.getRight()) / 2;
            int currOffset = Math.abs(centerX - currViewCenter);
            if (currOffset <= minOffset) {
                minOffset = currOffset;
                centerViewIndex = i;
            }
        }

        return centerViewIndex;
    }
}
