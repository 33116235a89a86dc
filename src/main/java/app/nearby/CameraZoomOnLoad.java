/*
 * Once the map has finished loading, animates the camera to a fixed target, never zooming out past
 * level 12.
 */
package app.nearby;

import ca.dalnevan.mybenefits.nearby.NearbyFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class CameraZoomOnLoad implements GoogleMap.OnMapLoadedCallback {
  public final NearbyFragment fragment;
  public final float zoom;
  public final LatLng target;


  public CameraZoomOnLoad(NearbyFragment fragment, float zoom, LatLng target) {
    this.fragment = fragment;
    this.zoom = zoom;
    this.target = target;
  }

  @Override
  public void onMapLoaded() {
    // Zoom in to at least level 12.
    float max = Math.max(zoom, 12.0F);
    fragment.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, max));
  }
}
