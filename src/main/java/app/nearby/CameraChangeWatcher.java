/*
 * Watches map camera moves and starts a fresh nearby search once the visible map center has
 * drifted far enough from the last search center. It holds the fragment only weakly and does
 * nothing once the fragment is gone. Search mode 4 swallows exactly one camera change. Moves that
 * land on the selected marker's position never trigger a search.
 */
package app.nearby;

import ca.dalnevan.mybenefits.models.PartnerLocation;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.ref.WeakReference;

public final class CameraChangeWatcher implements GoogleMap.OnCameraChangeListener {
  public final WeakReference<NearbyFragment> fragmentRef;

  public CameraChangeWatcher(NearbyFragment fragment) {
    this.fragmentRef = new WeakReference<>(fragment);
  }

  @Override
  public void onCameraChange(CameraPosition position) {
    NearbyFragment fragment = fragmentRef.get();
    if (fragment != null) {
      VisibleRegion region = fragment.googleMap.getProjection().getVisibleRegion();
      LatLngBounds bounds = region.latLngBounds;

      // Camera changes caused by centering on the selected marker are excluded by the target check
      // below.
      if (fragment.searchMode == 4) {
        // Skip this change once and switch back to mode 1.
        fragment.searchMode = 1;
      } else if (fragment.requestCenter != null &&
          (fragment.selectedMarker == null ||
          !position.target.equals(fragment.selectedMarker.getPosition()))) {
        // If the user has moved sufficiently away from the center of the
        // previous search, trigger an updated list of results.
        double bothSides = PartnerLocation.getDistance(bounds.getCenter(), bounds.southwest);
        // bothSides is the half-diagonal of the visible area. If the half-diagonal is 2.0 and the
        // center has moved 2.5 from requestCenter, a search starts; a move of 1.5 does not.
        double oneSide = PartnerLocation.getDistance(bounds.getCenter(), fragment.requestCenter);
        // The search needs both a target and loaded partner locations. It is centered on the
        // current view, and mode 6 marks it as camera-driven.
        if (oneSide > bothSides && fragment.targetLocation != null && fragment.partnerLocations != null) {
          fragment.requestNearbySearch(
              bounds.getCenter(),
              fragment.targetLocation,
              fragment.partnerLocations,
              fragment,
              6);
        }
      }
    }
  }
}
