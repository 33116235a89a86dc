package web;

import android.view.View;

/**
 * Consumes long clicks on the terms (kind 1) and marketing consent (kind 0) web views and on the
 * nearby search field (kind 2), so no text selection or context menu opens.
 */
public final class BlockLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public BlockLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the long click as handled, so the view's own selection and menu
        // never start.
        return true;
    }
}
