/*
 * Shared Kotlin extension and top-level helpers for views, fragments and contexts: visibility
 * toggles, color and tint setters, dp-to-px conversion, toasts, system-state checks, and click
 * debouncing. Some debounce helpers keep state in file-level variables, so checkTime and
 * checkTimeClick each apply one shared time window across every caller in the process. The
 * per-view debouncers keep their timestamp inside the listener object they install instead. Time
 * is measured with SystemClock.elapsedRealtime, so wall-clock changes do not affect the windows.
 */
package com.ralretia.vn.compass.utils.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Timestamp shared by every checkTime call, whichever view triggers it.
 */
var lastTime = 0L

/**
 * One shared formatter for 24-hour "HH:mm" strings, with the US locale so digits parse the same on
 * every device.
 */
private var inputParser = SimpleDateFormat("HH:mm", Locale.US)

fun Context.getActionBarHeight(): Int {
    val tv = TypedValue()
    // Resolves the theme's action bar size attribute and converts it to px; if the theme does not
    // define it, the result is 0.
    return if (theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true) == true) {
        TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    } else 0
}

fun View.changeBackgroundColor(newColor: Int) {
    setBackgroundColor(ContextCompat.getColor(this.context, newColor))
}

fun Context.isScreenOn(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager?
    return powerManager!!.isScreenOn
}

private fun parseDate(date: String): Date {
    return try {
        // A string that fails to parse gives the epoch, Date(0), rather than an exception.
        inputParser.parse(date)!!
    } catch (e: ParseException) {
        Date(0)
    }
}

fun Fragment.checkPermission(permissionName: String): Boolean {
    // The !! throws if the fragment has no context, for example before it is attached.
    val result = ContextCompat.checkSelfPermission(context!!, permissionName)
    return result == PackageManager.PERMISSION_GRANTED
}

// Titles of the system "chat heads" notification in several languages
fun Context.checkMess(title: String): Boolean {
    if (title == "Bong bóng chat đang bật" ||
        title == "Chat heads active" ||
        title == "Ícones de chat ativos" ||
        title == "Burbujas de chat activas" ||
        title == "Balon obrolan aktif" ||
        title == "Активные чат-фото"
    ) {
        // A matching title returns false, and any other title returns true.
        return false
    }

    return true
}

fun Context.hasNotificationPermission(): Boolean {
    return try {
        // The secure setting lists enabled notification listener components; a null value fails
        // the non-null String assignment, and the exception handler turns that into false.
        val enabledListenerPackages: String = Settings.Secure.getString(
            this.contentResolver,
            "enabled_notification_listeners"
        )
        // Plain substring match on the package name, compared case-sensitively.
        enabledListenerPackages.contains(this.applicationContext.packageName, ignoreCase = false)
    } catch (e: Exception) {
        false
    }

}

fun Context.openBrowser(url: String) {
    val newUrl = if (url.startsWith("http://") || url.startsWith(("https://")))
        url
    else
        "http://$url"

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))
    try {
        startActivity(intent)
    } catch (e: Exception) {
        // Failures such as having no app that can handle the intent are only printed.
        e.printStackTrace()
    }
}

fun ImageView.setTintColor(color: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, color))
}

fun TextView.changeTextColor(newColor: Int) {
    setTextColor(ContextCompat.getColor(this.context, newColor))
}

fun View.animRotation() {
    // Pivots at the view's center (0.5, 0.5 relative to itself) for a full turn.
    val rotate = RotateAnimation(
        0f, 360f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f
    )

    rotate.interpolator = LinearInterpolator()
    rotate.duration = 1500
    rotate.isFillEnabled = true
    // Spins at a constant speed, one turn every 1500 ms, until the animation is cleared.
    rotate.repeatCount = RotateAnimation.INFINITE
    rotate.fillAfter = true
    startAnimation(rotate)
}

fun View.isShow() = visibility == View.VISIBLE

fun View.isGone() = visibility == View.GONE

fun View.isInvisible() = visibility == View.INVISIBLE

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.inv() {
    this.visibility = View.INVISIBLE
}

fun View.setGoneView(isGone: Boolean) {
    this.visibility = if (isGone) View.GONE else View.VISIBLE
}


fun TextView.setTextSelected(isSelected: Boolean) {
    val colorCodeSelected = "#FFFFFF"
    val colorCodeUnSelected = "#00A6EB"
    this.setTextColor(if (isSelected) Color.parseColor(colorCodeSelected) else Color.parseColor(colorCodeUnSelected))
}

fun View.setPreventDoubleClick(
    debounceTime: Long = 500L,
    action: () -> Unit,
) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // The timestamp is taken after action() returns, so the window counts from the end of
            // the last accepted click.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun checkTime(
    debounceTime: Long = 500L,
    action: () -> Unit,
) {
    // Same pattern as setPreventDoubleClick, but the window is global rather than per view.
    if (SystemClock.elapsedRealtime() - lastTime < debounceTime) return
    else action()

    lastTime = SystemClock.elapsedRealtime()
}

private var lastClicTime = 0L

fun checkTimeClick(
    debounceTime: Long = 300L,
): Boolean {
    var b = true
    // A rejected call does not refresh the timestamp; for example, after an accepted call at 1000
    // ms, a call at 1200 returns false and one at 1350 returns true.
    if (SystemClock.elapsedRealtime() - lastClicTime < debounceTime) {
        b = false
    } else {
        lastClicTime = SystemClock.elapsedRealtime()
    }
    return b
}

fun Fragment.haveInternet(): Boolean {
    var flag = false
    try {
        val conn = this.context!!
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = conn.allNetworkInfo
        var wifi = false
        var data = false
        val count = networks.size
        for (index in 0 until count) {
            val network = networks[index]
            // True if any network with a type name of WIFI or MOBILE (compared case-insensitively)
            // reports connected.
            if (network.typeName.equals("WIFI", ignoreCase = true)) {
                if (network.isConnected) {
                    wifi = true
                }
            }
            if (network.typeName.equals("MOBILE", ignoreCase = true)) {
                if (network.isConnected) {
                    data = true
                }
            }
        }
        if (wifi || data) {
            flag = true
        }
    } catch (e: Exception) {
        // Exceptions, including the one from a detached fragment's context!!, are printed and
        // leave the result false.
        System.err.println(e.toString())
    }
    return flag
}

fun View.setPreventDoubleClickScaleView(
    debounceTime: Long = 500L,
    action: () -> Unit,
) {
    this.setOnTouchListener(object : View.OnTouchListener {
        private var lastClickTime: Long = 0
        private var rect: Rect? = null
        private fun View.setScale(scale: Float) {
            this.apply {
                scaleX = scale
                scaleY = scale
            }
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Bounds are stored in parent coordinates, so later touches are shifted by
                // v.left/v.top before being tested against them.
                rect = Rect(v.left, v.top, v.right, v.bottom)
                v.setScale(0.9f)
            } else {
                val rect = rect
                if (rect != null)
                    // Leaving the view's area restores the scale and returns false, so that
                    // gesture never triggers the action.
                    if (!rect.contains(v.left + event.x.toInt(), v.top + event.y.toInt())) {
                        v.setScale(1f)
                        return false
                    }

                if (event.action == MotionEvent.ACTION_UP) {
                    v.setScale(1f)
                    // Unlike setPreventDoubleClick, the timestamp here is set before action()
                    // runs.
                    if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return true
                    else {
                        lastClickTime = SystemClock.elapsedRealtime()
                        action()
                    }
                }
            }
            // Consuming every event keeps the gesture within this listener.
            return true
        }

    })
}

fun Context.convertDpToPx(dp: Int): Int {
    // Multiplies by the display density and truncates; for example, 14 dp at density 2.75 is 38.5,
    // which becomes 38.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
    ).toInt()
}
fun Context.convertDpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    ).toInt()
}

fun Context.convertDpToPx2(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    ).toInt()
}

fun Fragment.convertDpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
    ).toInt()
}

fun Fragment.displayToast(msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.displayToast(msg: Int) {
    // Resolves the string resource before showing the toast, so msg must be a valid string
    // resource ID.
    Toast.makeText(context, getString(msg), Toast.LENGTH_SHORT).show()
}
