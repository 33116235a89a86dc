package app.promocode;

import ca.dalnevan.mybenefits.brataDex.PromoCodeFragment;

import com.squareup.otto.Subscribe;

import events.GetOfferDetailsFailedEvent;
import events.NewOfferDetailsEvent;

/**
 * Bus subscriber of PromoCodeFragment (registered in onResume): the details of a tapped
 * suggestion that had to be fetched first.
 */
public final class PromoEventSubscriber {
    public final PromoCodeFragment fragment;

    public PromoEventSubscriber(PromoCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onNewOfferDetails(NewOfferDetailsEvent event) {
        PromoCodeFragment f = this.fragment;
        if (f.pendingLoad && f.pendingOffer != null && event.offerDetails != null
                && f.pendingOffer.region.equals(event.offerDetails.getOfferId())) {
            f.pendingLoad = false;
            f.navigateBack();
            f.openOffer(event.offerDetails, f.pendingOffer, f.listingTag);
            f.pendingOffer = null;
        }
    }

    @Subscribe
    public void onGetOfferDetailsFailed(GetOfferDetailsFailedEvent event) {
        PromoCodeFragment f = this.fragment;
        if (f.pendingLoad) {
            f.pendingLoad = false;
            f.pendingOffer = null;
            f.navigateBack();
        }
    }
}
