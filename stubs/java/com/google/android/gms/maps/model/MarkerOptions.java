package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK (play-services-maps, not served here): what a new marker looks like. */
public final class MarkerOptions {

    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /** Markers in this stand-in are never dragged, so the flag is accepted and not kept. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
