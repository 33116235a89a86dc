/*
 * Takes the device's first location fix and uses it as both the current and the target location
 * for the nearby screen. Later fixes change nothing because currentLocation is already set. If
 * partner locations are already loaded and no list has been shown yet, this fix also starts the
 * first nearby search. The fragment is held weakly, so updates that arrive after it is collected
 * are ignored.
 */
package app.nearby;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import ca.dalnevan.mybenefits.nearby.NearbyFragment;

import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;

public final class NearbyLocationListener implements LocationListener {
  public final WeakReference<NearbyFragment> fragmentRef;

  public NearbyLocationListener(NearbyFragment fragment) {
    this.fragmentRef = new WeakReference<>(fragment);
  }

  @Override
  public void onLocationChanged(Location location) {
    NearbyFragment fragment = fragmentRef.get();
    if (fragment != null) {
      location.getLatitude();
      location.getLongitude();
      if (fragment.currentLocation == null) {
        // The same LatLng object is shared by currentLocation and targetLocation.
        fragment.currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        fragment.targetLocation = fragment.currentLocation;
        if (fragment.partnerLocations != null && !fragment.hasListView) {
          // hasListView is set before the request, so neither this path nor the partner-loading
          // path can start a second initial search.
          fragment.hasListView = true;
          fragment.requestNearbySearch(
              fragment.targetLocation,
              fragment.targetLocation,
              fragment.partnerLocations,
              fragment,
              2);
        }
        // Cancel everything pending on the fragment's handler
        fragment.mainHandler.removeCallbacksAndMessages(null);
      }
    }
  }

  /**
   * Status and provider changes are ignored, so turning off a provider leaves the last stored
   * location in place.
   */
  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  @Override
  public void onProviderDisabled(String provider) {
  }
}
