package ca.dalnevan.mybenefits.mybenefits;

import tabs.TabItem;
import tabs.TabSelectionListener;

/**
 * Moves the pager to the tapped tab and reapplies the current search state to it.
 */
public final class TabSelectedListener implements TabSelectionListener {
    public final BenefitsFragment fragment;

    public TabSelectedListener(BenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabItem tab) {
        this.fragment.viewPager.setCurrentItem(tab.position);
        BenefitsFragment.applySearchState(this.fragment);
    }

    /**
     * Reselecting the tab already shown does nothing.
     */
    @Override
    public void onTabReselected(TabItem tab) {
    }
}
