package ca.dalnevan.mybenefits.mybenefits;

import B0.O_2;
import B0.i0_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyStateRecyclerView extends RecyclerView {
    public View emptyView;
    /**
     * Watches the adapter's data so the empty view follows item count changes.
     */
    public final i0_2 emptyObserver = new i0_2(this, 1);

    public static final int DEFAULT_VISIBILITY = VISIBLE;

    public EmptyStateRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The observer is registered on each new adapter but never removed from the old one.
     */
    @Override
    public void setAdapter(O_2 adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.a.registerObserver(emptyObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    /**
     * Empty view is shown only for an attached adapter with zero items; nothing happens until both
     * are set.
     */
    public final void updateEmptyView() {
        final O_2 adapter = getAdapter();
        if (adapter != null && emptyView != null) {
            final int visibility = adapter.a() > 0 ? GONE : VISIBLE;
            emptyView.setVisibility(visibility);
        }
    }
}
