/*
 * Applies a resolved location to the nearby fragment, which is held weakly so the runnable does
 * nothing once the fragment is gone. With a location, it becomes both partnerCenter and
 * targetLocation. A nearby search then runs if partner locations are loaded, otherwise view state
 * 7 is set, and the map and current-location button are shown. With a null location, both are
 * hidden and state 7 is set.
 */
package ca.dalnevan.mybenefits.nearby;

import android.view.View;

import app.nearby.SystemConfigCallback;

import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ShowLocationRunnable implements Runnable {
   public final LatLng location;
   public final WeakReference weakFragment;

   public ShowLocationRunnable(WeakReference weakFragment, LatLng location) {
      this.weakFragment = weakFragment;
      this.location = location;
   }

   @Override
   public void run() {
      SystemConfigCallback host = (SystemConfigCallback)this.weakFragment.get();
      if (host != null) {
         NearbyFragment fragment = (NearbyFragment)host;
         LatLng location = this.location;
         if (location != null) {
            fragment.partnerCenter = location;
            fragment.targetLocation = location;
            List partnerLocations = fragment.partnerLocations;
            if (partnerLocations != null) {
               fragment.requestNearbySearch(location, location, partnerLocations, fragment, 4);
            } else {
               fragment.setViewState(7);
            }

            fragment.mapView.setVisibility(View.VISIBLE);
            fragment.currentLocationButton.setVisibility(View.VISIBLE);
         } else {
            fragment.mapView.setVisibility(View.GONE);
            fragment.currentLocationButton.setVisibility(View.GONE);
            fragment.setViewState(7);
         }
      }

   }
}
