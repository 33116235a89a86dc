package ca.dalnevan.mybenefits.home.list;

import B0.O_2;
import B0.r0_2;

import android.view.ViewGroup;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.home.HomeFragment;

import java.util.List;

import app.offers.OfferRecord;

import q6.t_2;
import q6.y_2;

/**
 * Pager adapter for spotlight offer posters.
 */
public final class SpotlightPagerAdapter extends O_2 {

    public List items;
    public HomeFragment homeFragment;
    public String source;

    @Override
    public final r0_2 g(ViewGroup parent, int viewType) {
        // Source is read when the holder is created, so later changes miss holders that already
        // exist.
        return new ModernisedSpotlightAdapter$ViewHolder(this,
                u.a_2.d(parent, 2131558693, parent,
                        false), source);
    }

    @Override
    public final void f(r0_2 holder, int position) {
        final ModernisedSpotlightAdapter$ViewHolder offerHolder = (ModernisedSpotlightAdapter$ViewHolder) holder;
        offerHolder.homeFragment = homeFragment;
        offerHolder.offer = (OfferRecord) items.get(position);

        // Offers with a null offerType get no image request and no description, so a recycled page
        // keeps its old poster.
        if (offerHolder.offer.offerType != null) {
            try {
                y_2 request = t_2.d().f(offerHolder.offer.offerType);
                request.c(R.drawable.default_poster);
                request.f = R.drawable.default_poster;
                request.b(offerHolder.imageView, null);
            } catch (Exception ex) {
                y_2 request = t_2.d().e(R.drawable.default_poster);
                request.c(R.drawable.default_poster);
                request.f = R.drawable.default_poster;
                request.b(offerHolder.imageView, null);
            }
            offerHolder.imageView.setContentDescription(offerHolder.offer.offerCode);
        }
    }

    @Override
    public final int a() {
        return items.size();
    }
}
