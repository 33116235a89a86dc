package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK's map view (play-services-maps, not served here). It owns one
 * GoogleMap and hands it to getMapAsync callbacks on the main thread. It draws a plain background
 * with each marker's image at its position; a drag pans the camera and a tap on a marker reaches
 * the map's marker click listener. The lifecycle calls are accepted; the map lives in memory only.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private CameraPosition downCamera;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        markerPaint.setColor(Color.rgb(204, 0, 0));
        setWillNotDraw(false);
        setClickable(true);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        mainHandler.post(() -> callback.onMapReady(map));
    }

    /**
     * Empty in this stub, as are the other lifecycle calls below; the SDK's MapView must have each
     * one forwarded to it to show and keep its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /**
     * Nothing is saved here. The SDK's view stores its own state in this bundle.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(232, 228, 218));
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (Marker marker : new ArrayList<>(map.markers)) {
            float[] point = map.toScreen(marker.getPosition());
            Drawable icon = null;
            if (marker.getIcon() != null) {
                try {
                    icon = getContext().getDrawable(marker.getIcon().resourceId);
                } catch (RuntimeException notFound) {
                    icon = null;
                }
            }
            if (icon != null && icon.getIntrinsicWidth() > 0 && icon.getIntrinsicHeight() > 0) {
                // The image's bottom centre sits on the position, as a pin does.
                int w = icon.getIntrinsicWidth();
                int h = icon.getIntrinsicHeight();
                icon.setBounds((int) (point[0] - w / 2f), (int) (point[1] - h), (int) (point[0] + w / 2f), (int) point[1]);
                icon.draw(canvas);
            } else {
                canvas.drawCircle(point[0], point[1], radius, markerPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downCamera = map.getCameraPosition();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    panFromDown(event.getX(), event.getY(), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    panFromDown(event.getX(), event.getY(), true);
                } else {
                    Marker marker = markerAt(event.getX(), event.getY());
                    if (marker != null) {
                        map.clickMarker(marker);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.setCamera(map.getCameraPosition());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Pans so the point under the finger at ACTION_DOWN follows the finger. */
    private void panFromDown(float x, float y, boolean done) {
        LatLng target = map.fromScreen(getWidth() / 2f - (x - downX), getHeight() / 2f - (y - downY), downCamera);
        map.setCamera(new CameraPosition(target, downCamera.zoom), done);
    }

    /** The last added marker drawn within 24 dp of the point, or null. */
    private Marker markerAt(float x, float y) {
        float reach = 24 * getResources().getDisplayMetrics().density;
        List<Marker> markers = map.markers;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            float[] point = map.toScreen(marker.getPosition());
            if (Math.hypot(point[0] - x, point[1] - y) <= reach) {
                return marker;
            }
        }
        return null;
    }
}
