package app.accessibility;

import B0.X_2;
import B0.n0_2;
import B0.r0_2;
import B0.v_2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Mode 0 spreads the spacing evenly across grid columns; any other mode
 * adds the spacing below the last item.
 */
public final class GridSpacingItemDecoration extends X_2 {

    /**
     * Holds the spacing in pixels, which the mode applies either across columns or below the last
     * item.
     */
    public final int spacing;
    public final int mode;

    public GridSpacingItemDecoration(int spacing, int mode) {
        super();
        this.mode = mode;
        this.spacing = spacing;
    }

    @Override
    public void f(Rect outRect, View view, RecyclerView parent, n0_2 state) {
        switch (mode) {
            case 0: {
                final v_2 layoutParams = (v_2) view.getLayoutParams();
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                final int spanCount = gridLayoutManager.F;
                final int spanIndex = layoutParams.m;
                // Integer division shares the spacing among the columns; for example, with spacing
                // 30 and 3 columns, column 1 gets a left of 10 and a right of 10.
                outRect.left = spanIndex * spacing / spanCount;
                outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;
            }
            break;

            default: {
                super.f(outRect, view, parent, state);
                if (parent.getAdapter() != null) {
                    // A detached view gives position -1, which can match the last index only when
                    // the adapter is empty.
                    final r0_2 viewHolder = RecyclerView.O(view);
                    final int itemPosition = viewHolder != null ? viewHolder.d() : -1;
                    if (itemPosition == (parent.getAdapter().a() - 1)) {
                        outRect.bottom = spacing;
                    }
                }
            }
        }
    }
}
