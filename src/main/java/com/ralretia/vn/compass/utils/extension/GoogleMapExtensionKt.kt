/*
 * Adds helpers on GoogleMap: one animates the camera to a coordinate, with an optional zoom, and
 * the other drops a center-anchored marker, with an option to jump the camera to it.
 */
package com.ralretia.vn.compass.utils.extension

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * A zoom of -1f keeps the current zoom and only recenters the map. The animation takes 200 ms, and
 * onCameraFinished runs only when it completes, not when it is cancelled.
 */
fun GoogleMap.moveCamera(
    lat: Double,
    lng: Double,
    zoom: Float = -1f,
    onCameraFinished: (() -> Unit)? = null
) {
    (if (zoom == -1f) CameraUpdateFactory.newLatLng(
        LatLng(
            lat,
            lng
        )
    ) else CameraUpdateFactory.newLatLngZoom(
        LatLng(
            lat,
            lng
        ), zoom
    )).also { cameraUpdate ->
        animateCamera(cameraUpdate, 200, object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                onCameraFinished?.invoke()
            }

            override fun onCancel() {}
        })
    }
}

/**
 * Calls with a CameraUpdate resolve to GoogleMap's own moveCamera, so the jump to zoom 16 is
 * immediate and not animated. zIndex 2 draws this marker above markers with a lower zIndex, and
 * the result is nullable because addMarker returns Marker?.
 */
fun GoogleMap.createMakerDefault(lat: Double, lng: Double, isMoveThisLocation: Boolean = false): Marker? {
    val latLng = LatLng(lat, lng)
    val marker = addMarker(
        MarkerOptions()
            .position(latLng)
            .anchor(0.5f, 0.5f)
            .zIndex(2f)
    )
    if (isMoveThisLocation) {
        moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }
    return marker
}
