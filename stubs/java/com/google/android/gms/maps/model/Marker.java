package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK (play-services-maps, not served here): a marker on the map. It
 * tells its map when it changes or is removed, so the map view redraws.
 */
public final class Marker {

    /** Told when the marker changes (changed) or is removed (removed). */
    public interface Host {
        void onMarkerChanged(Marker marker, boolean removed);
    }

    private final Host host;
    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;

    /**
     * Public here. In the SDK, apps get markers only from the map.
     */
    public Marker(Host host, MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.host = host;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The marker's image (the stand-in map view draws it). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        host.onMarkerChanged(this, false);
    }

    public void remove() {
        host.onMarkerChanged(this, true);
    }

    @Override
    public String toString() {
        return "Marker{" + title + " at " + position + "}";
    }
}
