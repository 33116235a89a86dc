/*
 * Snaps a SnappingRecyclerView so that the visible item closest to the screen's horizontal centre
 * scrolls into place once motion slows. onScrolled records the latest horizontal delta. When the
 * list is settling or goes idle with a small enough delta, snapToNearest finds the child whose
 * centre is nearest the midpoint and smooth-scrolls to it. snapPending blocks repeated snaps while
 * settling and is cleared when the list goes idle.
 */
package app.widgets;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.views.SnappingRecyclerView;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final SnappingRecyclerView recyclerView;
    public final float density;
    public int scrollState;
    public int currentPosition;
    public boolean snapPending;
    /**
     * Half the display width in pixels, taken from the display metrics rather than from the view.
     */
    public final int centerX;

    public SnapScrollListener(SnappingRecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.scrollState = 0;
        this.snapPending = false;

        DisplayMetrics metrics = com.bumptech.glide.d_2.g(context);
        this.density = metrics.density;
        this.centerX = metrics.widthPixels / 2;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        scrollState = newState;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Clearing snapPending at idle lets the next settling phase snap again.
            if (currentPosition != -1) {
                snapToNearest(currentPosition);
                snapPending = false;
            }
        }
    }
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // currentPosition holds the last dx, not an adapter position. onScrollStateChanged passes
        // it on to snapToNearest.
        currentPosition = dx;
        if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && !snapPending) {
            snapToNearest(dx);
        }
    }

    public final void snapToNearest(int dx) {
        // threshold check on the scroll delta
        if (Math.abs(dx * density) < density * 10.0F) {
            SnappingRecyclerView sv = recyclerView;
            LinearLayoutManager lm = (LinearLayoutManager) sv.getLayoutManager();

            int first = lm.findFirstVisibleItemPosition();
            int last = lm.findLastVisibleItemPosition();
            int bestOffset = Integer.MAX_VALUE;
            int bestIndex = -1;

            for (int i = first; i <= last; i++) {
                View child = lm.findViewByPosition(i);
                if (child == null) continue;

                int childCenter = (child.getRight() + child.getLeft()) / 2;
                int offset = Math.abs(centerX - childCenter);

                // Because of <=, a tie goes to the higher index. For example, two centres each 40
                // px from the midpoint pick the later item.
                if (offset <= bestOffset) {
                    bestOffset = offset;
                    bestIndex = i;
                }
            }

            if (bestIndex != -1) {
                sv.smoothScrollToPosition(bestIndex);
                // The flag is set only when a target is found, so a settling scroll with no
                // visible child can try again on the next onScrolled.
                snapPending = true;
            }
        }
    }
}
