/*
 * RecyclerView decoration that puts a fixed spacing before every item and after the last one, so
 * gaps between items are never doubled. The layout type is detected once, on the first offset
 * request, and cached in orientation; later calls reuse it even if the layout manager changes.
 */
package app.profile.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    // 0: horizontal list, 1: vertical list, 2: grid; -1 until resolved from the layout manager
    public int orientation;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
        this.orientation = -1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildViewHolder(view).getLayoutPosition();
        int totalItems = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();

        if (orientation == -1) {
            if (lm instanceof GridLayoutManager) {
                orientation = 2;
            } else if (lm.canScrollHorizontally()) {
                orientation = 0;
            } else {
                orientation = 1;
            }
        }

        int space = spacing;
        switch (orientation) {
            case 0:
                outRect.left = space;
                boolean isLast = (position == totalItems - 1);
                outRect.right = isLast ? space : 0;
                break;
            case 1:
                outRect.top = space;
                boolean isLastV = (position == totalItems - 1);
                outRect.bottom = isLastV ? space : 0;
                break;
            case 2:
                if (lm instanceof GridLayoutManager) {
                    int spanCount = ((GridLayoutManager) lm).getSpanCount();
                    // Example with 3 spans and 7 items: totalRows is (7 + 2) / 3 = 3; position 5
                    // ends its row and gets a right gap, and position 6 lies in row 2, the last,
                    // so it gets a bottom gap.
                    int totalRows = (totalItems + spanCount - 1) / spanCount;
                    boolean isEndOfRow = (position % spanCount == spanCount - 1);
                    outRect.left = space;
                    outRect.right = isEndOfRow ? space : 0;
                    boolean isLastRow = (position / spanCount == totalRows - 1);
                    outRect.top = space;
                    outRect.bottom = isLastRow ? space : 0;
                }
                break;
        }
    }
}
