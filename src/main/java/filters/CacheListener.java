package filters;

import app.shared.DataCallback;

import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.regionalisation.FilterResultsActivity;

// Hands the cached offer data to the results screen: 0 the offer indices, 1 the offer details.
public final class CacheListener implements DataCallback {
    public final FilterResultsActivity activity;
    public final int kind;

    public CacheListener(FilterResultsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDataLoaded(Object data) {
        // Any kind other than 0 is taken as the details; data must match its kind, or the cast
        // throws.
        if (kind == 0) {
            activity.offerIndices = (OfferIndices) data;
        } else {
            activity.offerDetailsMap = (OfferDetailsMap) data;
        }
    }

    /**
     * Nothing is cleared when the cache has no data, so the screen keeps what it held.
     */
    @Override
    public void onDataMissing() {
    }
}
