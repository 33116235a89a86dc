/*
 * Keeps the toolbar tab strip in step with the home list while the user scrolls it.
 * onScrollStateChanged sets fragment.loaded when a drag starts and clears it when scrolling stops,
 * and onScrolled moves the tab selection only while that flag is set. HomeTabSelectedListener
 * scrolls the list only when loaded is false, so a tab selected here during a drag does not scroll
 * the list back.
 */
package ca.dalnevan.mybenefits.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // Any other state, such as settling after a fling, changes nothing, so loaded stays true
        // until the list comes to rest and the tabs keep following the fling.
        if (state == 1) { // dragging
            fragment.loaded = true;
        } else if (state == 0) { // idle
            fragment.loaded = false;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The list must use a LinearLayoutManager; any other manager makes this cast throw.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (fragment.loaded) {
            int index = -1;

            if (layoutManager != null) {
                // Scrolling down (dy > 0) follows the last fully visible row, and scrolling up or
                // a dy of 0 follows the first. If no row is fully visible, the lookup yields no
                // view and index stays -1. For example, scrolling down with rows 2 to 4 fully
                // visible gives index 4.
                if (dy > 0) {
                    final View view = layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition());

                    if (view != null) {
                        // this is the last item to be fully visible.
                        index = layoutManager.getPosition(view);
                    }
                } else {
                    final View view = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition());

                    if (view != null) {
                        // this is the very first item to be fully visible.
                        index = layoutManager.getPosition(view);
                    }
                }
            }

            if (index > -1) {
                // Tab index equals list position, so row i selects tab i; getTabAt returns null
                // past the last tab, and the selection is then left alone.
                TabLayout.Tab currentlySelectedTabBasedOnScroll = fragment.toolbarTabLayout.getTabAt(index);
                if (currentlySelectedTabBasedOnScroll != null) {
                    fragment.selectedTabIndex = index;
                    currentlySelectedTabBasedOnScroll.select();
                }
            }
        }
    }
}
