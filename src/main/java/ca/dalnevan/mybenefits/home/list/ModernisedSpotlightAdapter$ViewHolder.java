/*
 * One page of the spotlight pager, which shows an offer poster and opens that offer when the
 * poster is clicked; SpotlightPagerAdapter sets homeFragment and offer on each bind.
 */
package ca.dalnevan.mybenefits.home.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.home.HomeFragment;

import app.offers.OfferRecord;

class ModernisedSpotlightAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131362903)
    ImageView imageView;
    public HomeFragment homeFragment;
    /**
     * Fixed at creation from the adapter's source at that moment, so later changes to the
     * adapter's source do not reach existing pages.
     */
    public final String source;
    public OfferRecord offer;

    public final SpotlightPagerAdapter adapter;

    public ModernisedSpotlightAdapter$ViewHolder(SpotlightPagerAdapter adapter, View v, String source) {
        super(v);
        this.adapter = adapter;
        ButterKnife.bind(this, v);
        this.source = source;
    }

    @OnClick
    @SuppressWarnings("unused") // invoked from butter knife
    public void onPosterImageClicked() {
        // Clicks arriving while homeFragment is unset are ignored; otherwise the offer, its source
        // and the adapter's full item list go to the fragment.
        if (homeFragment == null) {
            return;
        }
        homeFragment.onOfferSelected(offer, source, adapter.items);
    }
}
