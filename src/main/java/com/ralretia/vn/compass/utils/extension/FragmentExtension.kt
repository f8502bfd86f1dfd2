/*
 * Extension helpers for fragments, activities, views and contexts: requesting and checking
 * location permission, hiding or showing the status bar, a press-to-shrink touch handler with a
 * debounced action, opening this app's system settings page, lifecycle-bound flow collection and
 * long toasts. The flow watchers launch in a lifecycle scope, and repeatOnLifecycle restarts
 * collection each time the owner reaches the given state and cancels it when the owner drops below
 * it. The permission request reports through one of two callbacks and then detaches its listener.
 */
package com.ralretia.vn.compass.utils.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

private const val TAG = "FragmentExtension"

fun Fragment.requestLocation(onSuccess: () -> Unit, onFailure: () -> Unit) {
    val request = permissionsBuilder(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    ).build()
    // The listener removes itself after handling a result, so it is not called again for later
    // results of this request.
    request.addListener(object : PermissionRequest.Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
            // Both coarse and fine location must be granted; if the user allows only approximate
            // location, onFailure runs.
            if (result.allGranted()) {
                onSuccess()
            } else {
                onFailure()
            }
            request.removeListener(this)
        }

    })
    request.send()
}

fun Activity.hideSystemUI() {
    // A failure is only logged, and the status bar keeps its current state.
    try {
        // Hide the status bar
        WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.statusBars())
    } catch (e: Exception) {
        Log.e("Context", "showSystemUI: ")
    }
}

fun Activity.showSystemUI() {
    try {
        WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.statusBars())
    } catch (e: Exception) {
        Log.e("Context", "showSystemUI: ")
    }
}

fun View.setPreventDoubleClickScaleView(
    debounceTime: Long = 700L,
    action: () -> Unit
) {
    // The anonymous listener object holds lastClickTime and rect, so each view given this handler
    // keeps its own debounce and bounds state.
    this.setOnTouchListener(object : View.OnTouchListener {
        private var lastClickTime: Long = 0
        private var rect: Rect? = null

        private fun setScale(view: View, value: Float) {
            view.scaleX = value
            view.scaleY = value
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            event.let { motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN){
                    // The bounds are in parent coordinates, while later event x and y are relative
                    // to the view, so those are offset by left and top before the containment
                    // check.
                    rect = Rect(v.left, v.top, v.right, v.bottom)
                    setScale(v, 0.9f)
                }else{
                    // Touch moved outside the view: restore scale and drop the gesture
                    if (rect != null && !rect!!.contains(
                            v.left + motionEvent.x.toInt(), v.top + motionEvent.y.toInt()
                        )
                    ) {
                        setScale(v, 1f)
                        return false
                    }

                    if (motionEvent.action == MotionEvent.ACTION_UP){
                        setScale(v, 1f)
                        // With the default 700 ms, if one release ran the action at 1000 ms and
                        // the next comes at 1500 ms, 500 is below 700, so the action is skipped
                        // and lastClickTime stays at 1000.
                        if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
                            return true
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                        action()
                    }
                }

            }
            // Returning true consumes the event, so the view's own touch handling does not run.
            return true
        }

    })
}

fun Fragment.goToSettingDetailApp(){
    try {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI targets this app's details page; an exception, such as from
        // requireContext on a detached fragment, is only logged.
        intent.data = Uri.parse("package:" + requireContext().packageName)
        startActivity(intent)
    } catch (e: Exception) {
        Log.e(TAG, "goToSettingDetailApp: ",)
    }
}

fun <T> AppCompatActivity.watch(targetFlow: Flow<T>, collectBlock: (T)->Unit) {
    lifecycleScope.launch {
        this@watch.repeatOnLifecycle(Lifecycle.State.STARTED) {
            targetFlow.collect {
                collectBlock(it)
            }
        }
    }
}

fun<T> Fragment.watch(targetFlow: Flow<T>, collectBlock: (T)->Unit){
    // The job lives in the view lifecycle scope, but the repeat is driven by the fragment's own
    // lifecycle.
    viewLifecycleOwner.lifecycleScope.launch {
        this@watch.repeatOnLifecycle(Lifecycle.State.STARTED){
            targetFlow.collect {
                collectBlock(it)
            }
        }
    }
}

fun<T> Fragment.watchOnResume(targetFlow: Flow<T>, collectBlock: (T)->Unit){
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops when the fragment pauses and restarts on each resume.
        this@watchOnResume.repeatOnLifecycle(Lifecycle.State.RESUMED){
            targetFlow.collect {
                collectBlock(it)
            }
        }
    }
}

fun Fragment.isGrantLocation(): Boolean{
    val permissions = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    // Only checks the current grant state and does not prompt the user.
    return XXPermissions.isGranted(requireContext(), permissions)
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.showToast(@StringRes res: Int) {
    Toast.makeText(this, res, Toast.LENGTH_LONG).show()
}
