/*
 * Extends RecyclerView to show a separate empty view while its adapter has no items and hide it
 * otherwise. setAdapter and setEmptyView both refresh that view at once, and emptyObserver is
 * moved from the old adapter to each new one.
 */
package ca.dalnevan.mybenefits.mybenefits;

import androidx.recyclerview.widget.RecyclerView;
import B0.i0_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;


public class EmptyStateRecyclerView extends RecyclerView {
    public View emptyView;
    public final i0_2 emptyObserver = new i0_2(this, 1);

    public static final int DEFAULT_VISIBILITY = VISIBLE;

    public EmptyStateRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The observer is removed from the old adapter and registered on each new adapter.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering from the old adapter keeps the observer on one adapter at a time.
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    public final void updateEmptyView() {
        final RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null && emptyView != null) {
            // No items gives VISIBLE, one or more gives GONE; with no adapter or no empty view
            // nothing changes.
            final int visibility = adapter.getItemCount() > 0 ? GONE : VISIBLE;
            emptyView.setVisibility(visibility);
        }
    }
}
