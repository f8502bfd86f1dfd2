/*
 * View and Fragment helpers: one opens this app's system settings page, one asks for coarse and
 * fine location with success and failure callbacks, and one is a touch-based click listener. That
 * listener shrinks the view while it is pressed and throttles repeated taps. Each listener object
 * keeps its own press bounds and last-fire time.
 */
package com.ralretia.vn.compass.utils.extension

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest

fun Fragment.openAppSettings() {
    // A failure to start settings is swallowed, for example when no activity matches or when
    // requireContext throws on a detached fragment.
    try {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${requireContext().packageName}")
        }
        startActivity(intent)
    } catch (e: Exception) {
        // Ignored
    }
}

fun Fragment.requestLocationPermission(
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    val permissionRequest = permissionsBuilder(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    ).build()

    val listener = object : PermissionRequest.Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
            // Success needs every requested permission, so granting only coarse location reports
            // failure.
            if (result.allGranted()) {
                onSuccess()
            } else {
                onFailure()
            }
            // The listener unregisters itself so its callbacks run once per request.
            permissionRequest.removeListener(this)
        }
    }

    permissionRequest.addListener(listener)
    permissionRequest.send()
}

fun View.setDebouncedClickListener(
    debounceMs: Long = 700L,
    action: () -> Unit
) {
    // This replaces any existing touch listener and consumes the gesture by returning true.
    setOnTouchListener(object : View.OnTouchListener {
        private var lastClickTime = 0L
        private var pressedBounds: Rect? = null

        private fun scaleView(view: View, scale: Float) {
            view.scaleX = scale
            view.scaleY = scale
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                pressedBounds = Rect(v.left, v.top, v.right, v.bottom)
                scaleView(v, 0.9f)
            } else {
                val bounds = pressedBounds
                // Touch coordinates are relative to the view. Adding left and top puts them in the
                // parent's space, which is the space of the frame saved on ACTION_DOWN.
                val globalX = v.left + event.x.toInt()
                val globalY = v.top + event.y.toInt()
                // Finger left the view: restore the size and stop handling this gesture
                if (bounds != null && !bounds.contains(globalX, globalY)) {
                    scaleView(v, 1f)
                    return false
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    scaleView(v, 1f)
                    // With 700 ms, if a tap fired at 500 ms, a release at 1000 ms is ignored and
                    // one at 1200 ms fires. Because lastClickTime starts at 0, the first release
                    // normally fires.
                    if (SystemClock.elapsedRealtime() - lastClickTime >= debounceMs) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        action()
                    }
                } else if (event.action == MotionEvent.ACTION_CANCEL) {
                    scaleView(v, 1f)
                }
            }
            return true
        }
    })
}
