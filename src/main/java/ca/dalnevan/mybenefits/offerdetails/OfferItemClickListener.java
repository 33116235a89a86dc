/*
 * Opens OfferDetailsActivity for the tapped offer, passing on the offer id and the list adapter's
 * featured area, source screen, discover lists and previous-screen value, then records a nearby
 * analytics event for it.
 */
package ca.dalnevan.mybenefits.offerdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.shared.AnalyticsTracker;

import app.offers.ui.Offer;

import java.io.Serializable;

public final class OfferItemClickListener implements View.OnClickListener {
    public final Offer offer;
    public final OfferDetailsAdapter$OfferDetailsViewHolder holder;
    public final OfferDetailsListAdapter adapter;

    public OfferItemClickListener(OfferDetailsListAdapter adapter, OfferDetailsAdapter$OfferDetailsViewHolder holder, Offer offer) {
        this.adapter = adapter;
        this.holder = holder;
        this.offer = offer;
    }

    /**
     * Nothing happens unless the holder's context is an Activity, and so the intent needs no
     * new-task flag. The benefit-details analytic-state extra is always false when opened from
     * this list.
     */
    @Override
    public final void onClick(View view) {
        final Context context = holder.context;
        if (context instanceof Activity) {
            context.startActivity((new Intent(context, OfferDetailsActivity.class))
                    .putExtra("offer-id", offer.offerId)
                    .putExtra("should-send-benefit-details-analytic-state", false)
                    .putExtra("featured-area", adapter.featuredArea)
                    .putExtra("from-screen", adapter.fromScreen)
                    .putExtra("discover-list", (Serializable) adapter.discoverList)
                    .putExtra("all-offers-discover-list", (Serializable) adapter.allOffersDiscoverList)
                    .putExtra("previous-screen", adapter.previousScreen));

            AnalyticsTracker.trackNearby(offer.benefitName, offer.category, offer.subCategory, adapter.featuredArea, "benefit details");
        }
    }
}
