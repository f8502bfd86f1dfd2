/* Stands in for Google Maps' Marker (see GoogleMap): a marker placed from its options. */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final float zIndex;

    public Marker(MarkerOptions options) {
        position = options.position;
        zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getZIndex() {
        return zIndex;
    }
}
