/*
 * Stands in for Google Maps' GoogleMap (see SupportMapFragment): draws nothing, keeps and reports
 * back what the code sets. An animated camera move arrives when its duration has passed, on the
 * main thread; a newer move cancels it.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);
    private Runnable runningAnimation;
    private CancelableCallback runningCallback;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    /**
     * Starts off here; the real map shows 3D buildings by default.
     */
    private boolean buildingsEnabled;
    /**
     * Starts off here; indoor maps are on by default on the real map.
     */
    private boolean indoorEnabled;

    GoogleMap(Context context) {
        this.context = context;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        cameraPosition = update.applyTo(cameraPosition);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelAnimation();
        runningCallback = callback;
        runningAnimation = () -> {
            runningAnimation = null;
            runningCallback = null;
            // The position jumps only now; until then getCameraPosition gives the old one, while
            // the real map passes through intermediate positions.
            cameraPosition = update.applyTo(cameraPosition);
            if (callback != null) {
                callback.onFinish();
            }
        };
        // A zero or negative duration is just posted; the real map throws
        // IllegalArgumentException.
        handler.postDelayed(runningAnimation, durationMs);
    }

    private void cancelAnimation() {
        if (runningAnimation == null) {
            return;
        }
        handler.removeCallbacks(runningAnimation);
        CancelableCallback callback = runningCallback;
        runningAnimation = null;
        runningCallback = null;
        if (callback != null) {
            callback.onCancel();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Like the real layer, turning it on needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my-location layer needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public void setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
    }
}
