package searchwidgets;

import android.view.KeyEvent;
import android.view.View;

import ca.dalnevan.mybenefits.views.nearbysearch.NearbySearchView;

/** The enter key in the nearby search field runs the search through the view's listener. */
public final class SearchKeyListener implements View.OnKeyListener {
    public final NearbySearchView view;

    public SearchKeyListener(NearbySearchView view) {
        this.view = view;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Other keys return false so the field still handles normal typing.
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // Enter is consumed on both down and up, but the search runs once, on up, and only when a
        // listener is set.
        if (event.getAction() == KeyEvent.ACTION_UP && view.searchListener != null) {
            view.searchListener.onSearch();
        }
        return true;
    }
}
