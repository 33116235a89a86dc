package B0;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.mybenefits.EmptyStateRecyclerView;

/**
 * Adapter data observer; kind 1: an EmptyStateRecyclerView shows its empty view again whenever its
 * adapter's items change.
 */
public final class i0_2 extends RecyclerView.AdapterDataObserver {
    public final Object owner;
    public final int kind;

    public i0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * The owner must be an EmptyStateRecyclerView whatever the kind, because the cast throws
     * otherwise.
     */
    @Override
    public void onChanged() {
        ((EmptyStateRecyclerView) owner).updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Inserts and removals take the same path as a full change, so the empty view is
        // re-checked for any change.
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
