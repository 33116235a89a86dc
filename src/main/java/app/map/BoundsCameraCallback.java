package app.map;

import ca.dalnevan.mybenefits.nearby.NearbyFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Once the map has loaded (and so has a size), moves its camera to show the bounds with the given
 * padding in pixels.
 */
public final class BoundsCameraCallback implements GoogleMap.OnMapLoadedCallback {
    public final int padding;
    public final NearbyFragment fragment;
    public final LatLngBounds bounds;

    public BoundsCameraCallback(int padding, NearbyFragment fragment, LatLngBounds bounds) {
        this.padding = padding;
        this.fragment = fragment;
        this.bounds = bounds;
    }

    @Override
    public void onMapLoaded() {
        // googleMap can be null by the time the map finishes loading; the camera then stays where
        // it is.
        if (fragment.googleMap != null) {
            // newLatLngBounds with padding needs the map's laid-out size, which is why this waits
            // for the load.
            fragment.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
        }
    }
}
