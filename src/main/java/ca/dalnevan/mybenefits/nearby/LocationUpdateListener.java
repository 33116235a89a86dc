/*
 * Reacts to a locations-loaded event posted on an Otto bus. It shows the fragment's map, hides its
 * loading view and enables the toolbar's text button. It then asks the data manager to load the
 * PartnerLocationList asynchronously, with the result going to the fragment's
 * partnerLocationCallback.
 */
package ca.dalnevan.mybenefits.nearby;

import android.view.View;

import events.LocationsLoadedEvent;

import ca.dalnevan.mybenefits.models.PartnerLocationList;

import com.squareup.otto.Subscribe;

public final class LocationUpdateListener {
   public final NearbyFragment fragment;

   public LocationUpdateListener(NearbyFragment fragment) {
      this.fragment = fragment;
   }

   @Subscribe
   public void gotNewUserLocations(LocationsLoadedEvent event) {
      int noState = NearbyFragment.INITIAL_STATE;
      NearbyFragment fragment = this.fragment;
      fragment.mapView.setVisibility(View.VISIBLE);
      fragment.loadingView.setVisibility(View.GONE);
      fragment.toolbar.setTextButtonEnabled(true);
      fragment.dataManager.loadAsync(PartnerLocationList.class, fragment.partnerLocationCallback);
   }
}
