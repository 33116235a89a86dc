/*
 * Sets item offsets in a RecyclerView. The mode picks one of two layouts: a fixed pixel spacing is
 * shared between grid columns, or it is placed after the final adapter item.
 */
package app.accessibility;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Mode 0 spreads the spacing evenly across grid columns; any other mode
 * adds the spacing below the last item.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int mode;

    public GridSpacingItemDecoration(int spacing, int mode) {
        super();
        this.mode = mode;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 0: {
                // Both casts require a GridLayoutManager; mode 0 on any other layout manager
                // throws ClassCastException.
                final GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                final int spanCount = gridLayoutManager.getSpanCount();
                final int spanIndex = layoutParams.getSpanIndex();
                // The split gives each gap between neighbours the full spacing and leaves the
                // outer edges at zero. With spacing 12 and 3 spans, column 0 gets left 0 and right
                // 8, column 1 gets 4 and 4, and column 2 gets 8 and 0.
                outRect.left = spanIndex * spacing / spanCount;
                outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;
            }
            break;

            default: {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() != null) {
                    final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
                    // A missing holder yields -1, which equals no position in a non-empty adapter,
                    // so such a view gets no bottom spacing.
                    final int itemPosition = viewHolder != null ? viewHolder.getAdapterPosition() : -1;
                    if (itemPosition == (parent.getAdapter().getItemCount() - 1)) {
                        outRect.bottom = spacing;
                    }
                }
            }
        }
    }
}
