/*
 * Runs a search from the search widget: it hides the keyboard, puts the fragment in view state 1,
 * then starts a search with the search view's current text.
 */
package ca.dalnevan.mybenefits.nearby;

import searchwidgets.NearbySearchCallback;

public final class NearbySearchListener implements NearbySearchCallback {
   public final NearbyFragment fragment;

   public NearbySearchListener(NearbyFragment fragment) {
      this.fragment = fragment;
   }

   public void onSearch() {
      int noState = NearbyFragment.INITIAL_STATE;
      NearbyFragment fragment = this.fragment;
      fragment.hideKeyboard();
      fragment.setViewState(1);
      NearbyFragment.startSearch(fragment, fragment.searchView.getCurrentSearchString());
   }
}
