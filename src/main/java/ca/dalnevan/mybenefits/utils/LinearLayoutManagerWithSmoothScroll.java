package ca.dalnevan.mybenefits.utils;

import recycler.CenteringSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerWithSmoothScroll extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State recyclerViewState, int position) {
        // The first argument is passed through to CenteringSmoothScroller unchanged. Scrolling is
        // handed to startSmoothScroll, so it is animated instead of jumping straight to the position.
        RecyclerView.SmoothScroller smoothScroller = new CenteringSmoothScroller(2, recyclerView.getContext(), this);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    protected LinearLayoutManagerWithSmoothScroll() {
        // Orientation 0 makes this a horizontal layout manager.
        super(null, HORIZONTAL, false);
    }
}
