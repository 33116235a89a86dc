package ca.dalnevan.mybenefits.nearby;

import events.UserLocationsEvent;

import ca.dalnevan.mybenefits.models.PartnerLocationList;

import p6.h;

public final class LocationUpdateListener {
   public final NearbyFragment fragment;

   public LocationUpdateListener(NearbyFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * An event subscriber method. Each new user-location event shows the map, hides the loading
    * view and reloads partner locations.
    */
   @h
   public void gotNewUserLocations(UserLocationsEvent event) {
      int noState = NearbyFragment.NO_STATE;
      NearbyFragment fragment = this.fragment;
      fragment.mapView.setVisibility(0);
      fragment.loadingView.setVisibility(8);
      fragment.toolbar.setTextButtonEnabled(true);
      fragment.dataManager.loadAsync(PartnerLocationList.class, fragment.partnerLocationCallback);
   }
}
