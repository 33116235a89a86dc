/*
 * Keeps the view pager in step with the tab layout: selecting a tab moves the pager to that tab's
 * position and reapplies the fragment's search state. Reselecting a tab or leaving one does
 * nothing.
 */
package ca.dalnevan.mybenefits.mybenefits;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BenefitsFragment fragment;

    public TabSelectedListener(BenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.fragment.viewPager.setCurrentItem(tab.getPosition());
        BenefitsFragment.applySearchState(this.fragment);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
