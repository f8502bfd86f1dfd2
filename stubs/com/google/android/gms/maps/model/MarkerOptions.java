/* Stands in for Google Maps' MarkerOptions (see GoogleMap): keeps what the code sets. */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    /**
     * Defaults to 0,0; real MarkerOptions anchors at (0.5, 1).
     */
    float anchorU;
    float anchorV;
    float zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
