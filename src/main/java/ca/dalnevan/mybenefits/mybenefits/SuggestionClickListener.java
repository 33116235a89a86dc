/*
 * A click on a suggestion row makes its query the fragment's search query, filters the current tab
 * and puts the query into the search view. It then hides the overlay (8 is View.GONE) and returns
 * to the tabs.
 */
package ca.dalnevan.mybenefits.mybenefits;

import offers.SuggestionViewHolder;

import android.view.View;

public final class SuggestionClickListener implements View.OnClickListener {
    public final SuggestionViewHolder host;
    public final String query;

    public SuggestionClickListener(SuggestionViewHolder host, String query) {
        this.host = host;
        this.query = query;
    }

    @Override
    public final void onClick(View view) {
        BenefitsFragment fragment = this.host.adapter.fragment;
        String query = this.query;
        fragment.searchQuery = query;
        fragment.filterCurrentTab();
        fragment.myOverlaySearchView.setText(query);
        fragment.setSearchOverlayVisibility(8);
        fragment.showTabsHideKeyboard();
    }
}
