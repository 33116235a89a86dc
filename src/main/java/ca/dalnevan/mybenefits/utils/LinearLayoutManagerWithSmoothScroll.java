package ca.dalnevan.mybenefits.utils;

import recycler.CenteringSmoothScroller;
import recycler.RecyclerViewState;
import recycler.SmoothScroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroll extends LinearLayoutManager {
    @Override
    public final void L0(RecyclerView recyclerView, RecyclerViewState recyclerViewState, int position) {
        // The first argument is passed through to CenteringSmoothScroller unchanged. Scrolling is
        // handed to M0, so it is animated instead of jumping straight to the position.
        SmoothScroller smoothScroller = new CenteringSmoothScroller(2, recyclerView.getContext(), this);
        smoothScroller.targetPosition = position;
        M0(smoothScroller);
    }

    protected LinearLayoutManagerWithSmoothScroll() {
        // Orientation 0 makes this a horizontal layout manager.
        super(0);
    }
}
