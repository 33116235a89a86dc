package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK (play-services-maps, not served here): the map behind a MapView.
 * It keeps its markers, camera and settings in memory and answers the app's listeners on the main
 * thread: the camera change listener after each camera move, the map-loaded callback once set, and
 * the marker click listener when the view is tapped on a marker. Positions map to view pixels by
 * the Web Mercator projection with 256 dp tiles.
 */
public final class GoogleMap implements Marker.Host {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM);
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    int mapType = 1;
    boolean buildingsEnabled = true;
    boolean indoorEnabled = true;
    boolean myLocationEnabled;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    @Override
    public void onMarkerChanged(Marker marker, boolean removed) {
        if (removed) {
            markers.remove(marker);
        }
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        // No main-thread check here; Google Maps throws IllegalStateException when called off the
        // main thread.
        setCamera(update.move.apply(this));
    }

    /** Moves the camera at once; this stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // No permission check here; Google Maps throws SecurityException without location
        // permission.
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** The map holds no tiles to wait for, so the callback runs on the main thread's next turn. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onMapLoaded);
        }
    }

    void setCamera(CameraPosition position) {
        setCamera(position, true);
    }

    /** Sets the camera; the change listener is told only when notify is set (a drag tells it once, at the end). */
    void setCamera(CameraPosition position, boolean notify) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = new CameraPosition(position.target, zoom);
        view.invalidate();
        if (!notify) {
            return;
        }
        final CameraPosition moved = camera;
        mainHandler.post(() -> {
            OnCameraChangeListener listener = cameraChangeListener;
            if (listener != null) {
                listener.onCameraChange(moved);
            }
        });
    }

    /** A tap on the marker: the click listener decides; if it does not take it, the camera centres on the marker. */
    void clickMarker(Marker marker) {
        OnMarkerClickListener listener = markerClickListener;
        // Only centres here; Google Maps also opens the marker's info window.
        if (listener == null || !listener.onMarkerClick(marker)) {
            setCamera(new CameraPosition(marker.getPosition(), camera.zoom));
        }
    }

    // Web Mercator: world pixels for a zoom, and positions to and from view pixels.

    private double worldSize(float zoom) {
        return 256.0 * view.getResources().getDisplayMetrics().density * Math.pow(2.0, zoom);
    }

    private static double mercatorX(LatLng latLng) {
        return (latLng.longitude + 180.0) / 360.0;
    }

    private static double mercatorY(LatLng latLng) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latLng.latitude))));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    /** View pixel {x, y} of a position for the current camera. */
    float[] toScreen(LatLng latLng) {
        double world = worldSize(camera.zoom);
        double dx = mercatorX(latLng) - mercatorX(camera.target);
        if (dx > 0.5) {
            dx -= 1.0;
        } else if (dx < -0.5) {
            dx += 1.0;
        }
        double dy = mercatorY(latLng) - mercatorY(camera.target);
        return new float[] {(float) (view.getWidth() / 2.0 + dx * world), (float) (view.getHeight() / 2.0 + dy * world)};
    }

    /** Position under a view pixel for the current camera. */
    LatLng fromScreen(float x, float y) {
        return fromScreen(x, y, camera);
    }

    /** Position under a view pixel for the given camera. */
    LatLng fromScreen(float x, float y, CameraPosition at) {
        double world = worldSize(at.zoom);
        double mx = mercatorX(at.target) + (x - view.getWidth() / 2.0) / world;
        double my = mercatorY(at.target) + (y - view.getHeight() / 2.0) / world;
        my = Math.max(0.0, Math.min(1.0, my));
        double latitude = 90.0 - 360.0 * Math.atan(Math.exp((my - 0.5) * 2.0 * Math.PI)) / Math.PI;
        return new LatLng(latitude, mx * 360.0 - 180.0);
    }

    /** Largest zoom at which the bounds fit inside the view less padding on each side. */
    float zoomToFit(LatLngBounds bounds, int padding) {
        double width = view.getWidth() - 2.0 * padding;
        double height = view.getHeight() - 2.0 * padding;
        if (width <= 0 || height <= 0) {
            return camera.zoom;
        }
        double spanX = mercatorX(bounds.northeast) - mercatorX(bounds.southwest);
        if (spanX < 0) {
            spanX += 1.0;
        }
        double spanY = mercatorY(bounds.southwest) - mercatorY(bounds.northeast);
        double base = worldSize(0.0f);
        double zoomX = spanX > 0 ? Math.log(width / (spanX * base)) / Math.log(2.0) : MAX_ZOOM;
        double zoomY = spanY > 0 ? Math.log(height / (spanY * base)) / Math.log(2.0) : MAX_ZOOM;
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
    }
}
