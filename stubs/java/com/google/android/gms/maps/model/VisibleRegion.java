package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK (play-services-maps, not served here): the part of the map on screen. */
public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    /**
     * Bounds only here; the SDK's constructor also takes the four corner points.
     */
    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
