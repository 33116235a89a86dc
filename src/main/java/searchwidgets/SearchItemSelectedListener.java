package searchwidgets;

import ca.dalnevan.mybenefits.views.nearbysearch.NearbySearchView;

/** Links the suggestion list back to its search view, whose listener runs the chosen search. */
public final class SearchItemSelectedListener {
    public final NearbySearchView view;

    /**
     * Holds only the view; nothing is copied from it here.
     */
    public SearchItemSelectedListener(NearbySearchView view) {
        this.view = view;
    }
}
