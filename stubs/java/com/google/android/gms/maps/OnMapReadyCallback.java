package com.google.android.gms.maps;

/** Stand-in for the Google Maps SDK (play-services-maps, not served here): told when the map can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
