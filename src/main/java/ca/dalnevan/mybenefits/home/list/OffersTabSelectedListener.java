/*
 * Shows, in a spotlight row's description text, the offerCode of the offer whose indicator tab was
 * selected; HomeListAdapter makes a new listener with the current section on each bind.
 */
package ca.dalnevan.mybenefits.home.list;

import app.offers.OfferRecord;

import homeitems.SpotlightSection;

import com.google.android.material.tabs.TabLayout;

public final class OffersTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final SpotlightViewHolderModernised holder;
    public final SpotlightSection offers;

    public OffersTabSelectedListener(SpotlightViewHolderModernised holder, SpotlightSection offers) {
        this.holder = holder;
        this.offers = offers;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        final int index = tab.getPosition();
        // Tabs beyond the list are skipped; with 3 offers, selecting tab 3 changes nothing.
        if (offers.offers.size() > index) {
            final OfferRecord offer = (OfferRecord) offers.offers.get(index);
            holder.spotlightDescTv.setText(offer.offerCode);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

}
