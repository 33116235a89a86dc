package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/** Stand-in for the Google Maps SDK (play-services-maps, not served here): what part of the map the view shows. */
public final class Projection {

    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    /** The map area inside the view's bounds, for the current camera. */
    public VisibleRegion getVisibleRegion() {
        int width = map.view.getWidth();
        int height = map.view.getHeight();
        LatLng northWest = map.fromScreen(0, 0);
        LatLng southEast = map.fromScreen(width, height);
        return new VisibleRegion(new LatLngBounds(
                new LatLng(southEast.latitude, northWest.longitude),
                new LatLng(northWest.latitude, southEast.longitude)));
    }
}
