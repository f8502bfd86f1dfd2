/*
 * Animates the map camera to a coordinate over 200 ms. It keeps the current zoom unless a zoom is
 * given, and calls onFinished only when the animation completes.
 */
package com.ralretia.vn.compass.utils.extension

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

fun GoogleMap.animateCameraTo(
    latitude: Double,
    longitude: Double,
    zoom: Float = -1f,
    onFinished: (() -> Unit)? = null
) {
    // -1 is the "no zoom passed" default, and any other value, 0 included, sets the zoom.
    val cameraUpdate = if (zoom == -1f) {
        CameraUpdateFactory.newLatLng(LatLng(latitude, longitude))
    } else {
        CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom)
    }
    animateCamera(cameraUpdate, 200, object : GoogleMap.CancelableCallback {
        override fun onFinish() {
            onFinished?.invoke()
        }
        // An interrupted animation skips onFinished.
        override fun onCancel() {}
    })
}
