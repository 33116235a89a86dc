/*
 * Background task that gathers offers flagged both in-app and online from every category in the
 * offer indices, filters them against the query, and hands the result to a view held weakly. The
 * caller must assign detailsMap, indices, query and viewRef before execute, since doInBackground
 * reads them on a worker thread and nothing in the class sets them.
 */
package app.offers.ui;

import android.os.AsyncTask;

import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.nearby.NoNearbyResultsView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import util.Analytics;

/**
 * Asynctask to prepare offers data for the onlineOffersView
 */

public final class NearbyOffersTask extends AsyncTask<Void, Void, List> {

    public OfferDetailsMap detailsMap;
    public OfferIndices indices;
    public String query;
    public WeakReference viewRef;

    @Override
    public List doInBackground(Void[] params) {
        List<OfferDetails> offers = new ArrayList<>();
        OfferIndices indices = this.indices;
        for (String cat : indices.getCategories()) {
            List<String> offerIds = indices.get(cat);
            if (offerIds != null && offerIds.size() > 0) {
                for (String offerId : offerIds) {
                    OfferDetails offer = detailsMap.get(offerId);
                    // Ids missing from the details map are skipped, and the contains check keeps
                    // an offer listed under two categories from appearing twice.
                    if (offer != null && offer.isInApp() && offer.isOnline()
                            && !offers.contains(offer)) {
                        offers.add(offer);
                    }
                }
            }
        }
        return Analytics.filterOffers(offers, indices, query, "");
    }

    @Override
    public void onPostExecute(List offers) {
        NoNearbyResultsView view = (NoNearbyResultsView) viewRef.get();
        if (view != null) {
            view.showOnlineOffers(offers);
        }
    }
}
