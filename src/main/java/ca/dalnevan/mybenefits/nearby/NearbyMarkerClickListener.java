/*
 * Handles taps on map markers. A tap on the current-location marker is left to the map's default
 * handling. Any other marker is selected, the present zoom and the marker position are handed to a
 * map-loaded callback, and the horizontal card list scrolls to the matching entry.
 */
package ca.dalnevan.mybenefits.nearby;

import app.nearby.CameraZoomOnLoad;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class NearbyMarkerClickListener implements GoogleMap.OnMarkerClickListener {
   public final NearbyFragment fragment;

   public NearbyMarkerClickListener(NearbyFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onMarkerClick(Marker marker) {
      NearbyFragment fragment = this.fragment;
      // The list position comes from the marker's place in fragment.markers, so that list and the
      // card list must stay in the same order for the scroll below to land on the right card.
      int index = fragment.markers.indexOf(marker);
      Marker currentLocationMarker = fragment.currentLocationMarker;
      if (currentLocationMarker != null && marker.equals(currentLocationMarker)) {
         // Returning false tells GoogleMap the click was not consumed, so its default marker
         // behaviour still runs for the user's own location.
         return false;
      } else {
         fragment.selectMarker(marker);
         LatLng position = marker.getPosition();
         float zoom = fragment.googleMap.getCameraPosition().zoom;
         fragment.googleMap.setOnMapLoadedCallback(new CameraZoomOnLoad(fragment, zoom, position));
         fragment.snappingRecyclerView.scrollToPosition(index);
         // Returning true consumes the click, which suppresses the map's default camera move and
         // info window for partner markers.
         return true;
      }
   }
}
