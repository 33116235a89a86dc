package app.promocode;

import android.view.View;

import app.shared.AnalyticsTracker2;

import ca.dalnevan.mybenefits.brataDex.PromoCodeFragment;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.OfferDetails;

/**
 * "Find a store" on the promo code screen: opens Nearby for the offer's partner.
 */
public final class BenefitClickListener implements View.OnClickListener {
    public final PromoCodeFragment fragment;
    public final String partnerCode;
    public final OfferDetails offerDetails;

    public BenefitClickListener(PromoCodeFragment fragment, String partnerCode, OfferDetails offerDetails) {
        this.fragment = fragment;
        this.partnerCode = partnerCode;
        this.offerDetails = offerDetails;
    }

    @Override
    public final void onClick(View view) {
        // Tracked before Nearby opens, with the labels Offer Details, Offer Actions and Find A
        // Store and the fragment's data cache.
        AnalyticsTracker2.trackEvent(this.fragment.getActivity(), "Offer Details", "Offer Actions", "Find A Store", null, this.fragment.dataCache);
        // Passes the partner code, the offer's analytics name, category and subcategory, and the
        // featured area; the last two arguments are always false and null.
        HomeTabActivity.openNearby(this.fragment.getActivity(), this.partnerCode,
                this.offerDetails.getAnalyticsBenefitName(),
                this.offerDetails.getAnalyticsBenefitCategory(),
                this.offerDetails.getAnalyticsBenefitSubCategory(),
                this.fragment.featuredArea, false, null);
    }
}
