package ca.dalnevan.mybenefits.home.list;

import app.offers.OfferRecord;

import sections.SpotlightSection;

import y4.d_2;
import y4.g_2;

/**
 * Updates the spotlight description when the indicator selects a tab.
 */
public final class OffersTabSelectedListener implements d_2 {

    public final SpotlightViewHolderModernised holder;
    public final SpotlightSection offers;

    public OffersTabSelectedListener(SpotlightViewHolderModernised holder, SpotlightSection offers) {
        this.holder = holder;
        this.offers = offers;
    }

    @Override
    public final void a(g_2 tab) {
        final int index = tab.b;
        // Indexes past the section's offers are skipped, which guards against tabs that outlast
        // the data.
        if (offers.offers.size() > index) {
            final OfferRecord offer = (OfferRecord) offers.offers.get(index);
            holder.spotlightDescTv.setText(offer.offerCode);
        }
    }

    @Override
    public final void b(g_2 tab) {

    }

}
