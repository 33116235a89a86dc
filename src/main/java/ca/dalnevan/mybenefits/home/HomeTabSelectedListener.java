package ca.dalnevan.mybenefits.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

import y4.d_2;
import y4.g_2;
import y4.j_2;

/**
 * Scrolls the home list to the section for the tab the user picked.
 */
public final class HomeTabSelectedListener implements d_2 {
    public final HomeFragment fragment;

    public HomeTabSelectedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(g_2 tab) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment
                .homeRecyclerView.getLayoutManager();

        // Ignored while a drag is active, because then the scroll listener itself selected the
        // tab.
        if (!fragment.loaded) {
            int headerPosition = tab.b;
            if (layoutManager != null) {
                // Offset 0 puts the section header at the top edge.
                layoutManager.p1(headerPosition, 0);
            }
        }
    }

    @Override
    public final void b(g_2 tab) {
        TabLayout tabLayout = tab.d;
        if (tabLayout.H_3 == 1 || tabLayout.K == 2) {
            tabLayout.p(true);
        }
        j_2 view = tab.e;
        if (view != null) {
            view.d();
        }
    }
}
