package ca.dalnevan.mybenefits.home;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

/**
 * Scrolls the home list to the section for the tab the user picked.
 */
public final class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment fragment;

    public HomeTabSelectedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment
                .homeRecyclerView.getLayoutManager();

        // Ignored while a drag is active, because then the scroll listener itself selected the
        // tab.
        if (!fragment.loaded) {
            int headerPosition = tab.getPosition();
            if (layoutManager != null) {
                // Offset 0 puts the section header at the top edge.
                layoutManager.scrollToPositionWithOffset(headerPosition, 0);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Setting the tab's own text again makes the strip re-measure its tabs (for centred or
        // auto tabs) and redraw this tab.
        tab.setText(tab.getText());
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
