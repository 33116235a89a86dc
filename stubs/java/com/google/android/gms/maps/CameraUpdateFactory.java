package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in for the Google Maps SDK (play-services-maps, not served here): makes camera moves. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Centers the camera on latLng at the given zoom. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom));
    }

    /**
     * Centers the camera on the bounds at the largest zoom that shows them whole inside the map
     * view less padding pixels on each side; keeps the zoom while the view has no size yet.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // An unsized view keeps its zoom here; Google Maps throws IllegalStateException.
        return new CameraUpdate(map -> new CameraPosition(bounds.getCenter(), map.zoomToFit(bounds, padding)));
    }
}
