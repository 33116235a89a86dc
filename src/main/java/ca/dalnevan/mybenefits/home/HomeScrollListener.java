package ca.dalnevan.mybenefits.home;

import B0.d0_2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import y4.g_2;

/**
 * Keeps the home tab strip in step with the list: while the user drags, the scroll position picks
 * the selected tab.
 */
public final class HomeScrollListener extends d0_2 {
    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int state) {
        // The loaded flag is set only while a drag is in progress, so scrolls started by a tab tap
        // don't select tabs back.
        if (state == 1) { // dragging
            fragment.loaded = true;
        } else if (state == 0) { // idle
            fragment.loaded = false;
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // The cast assumes the list always uses a LinearLayoutManager; any other manager throws
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (fragment.loaded) {
            int index = -1;

            if (layoutManager != null) {
                // Scrolling down tracks the last fully visible item; scrolling up or not moving
                // vertically tracks the first one.
                if (dy > 0) {
                    final View view = layoutManager.b1(
                            layoutManager.y() - 1, -1, true,
                            false);

                    if (view != null) {
                        // this is the last item to be fully visible.
                        index = androidx.recyclerview.widget.a_2.N(view);
                    }
                } else {
                    final View view = layoutManager.b1(0,
                            layoutManager.y(), true, false);

                    if (view != null) {
                        // this is the very first item to be fully visible.
                        index = androidx.recyclerview.widget.a_2.N(view);
                    }
                }
            }

            // Stays -1 when there is no manager or no fully visible child, and then no tab is
            // touched.
            if (index > -1) {
                // List positions are used directly as tab indexes, so the tabs must match the list
                // items one for one.
                g_2 currentlySelectedTabBasedOnScroll = fragment.toolbarTabLayout.h(index);
                if (currentlySelectedTabBasedOnScroll != null) {
                    fragment.selectedTabIndex = index;
                    currentlySelectedTabBasedOnScroll.a();
                }
            }
        }
    }
}
