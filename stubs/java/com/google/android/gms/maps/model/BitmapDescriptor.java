package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK (play-services-maps, not served here): a marker image, by drawable resource id. */
public final class BitmapDescriptor {

    /**
     * Public here; the SDK's descriptor exposes no resource id.
     */
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
