/*
 * Otto event subscriber tied to an OfferDetailsListActivity: when an OfferSavedEvent arrives with
 * a non-empty offer id, it asks that activity to remove the offer with that id.
 */
package app.offers.ui;

import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;

import com.squareup.otto.Subscribe;
import util.StringUtils;

public final class ExpiredOfferSubscriber {
    public final OfferDetailsListActivity activity;

    public ExpiredOfferSubscriber(OfferDetailsListActivity activity) {
        this.activity = activity;
    }

    @Subscribe
    public void eventExpiredOffer(OfferSavedEvent event) {
        if (StringUtils.isNotEmpty(event.offerId)) {
            OfferDetailsListActivity activity = this.activity;
            activity.removeOffer(event.offerId);
        }
    }
}
