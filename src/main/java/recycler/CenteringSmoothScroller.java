package recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scroller; kind 2 brings the target item to the centre of the list.
 */
public final class CenteringSmoothScroller extends LinearSmoothScroller {
    public final int kind;
    public final RecyclerView.LayoutManager layoutManager;

    public CenteringSmoothScroller(int kind, Context context, RecyclerView.LayoutManager layoutManager) {
        super(context);
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Moves the view's centre onto the box's centre, ignoring snapPreference and kind. For
        // example, box 0–1000 and view 100–300 give 500 − 200 = 300. Integer halves round toward
        // zero.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
