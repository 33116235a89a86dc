package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK (play-services-maps, not served here): where the camera looks and its zoom. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    /**
     * Two arguments here; the SDK's constructor also takes tilt and bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
