/*
 * Wires the debug service's floating button and opens its panels. The touch listener keeps the
 * drag's start point in the service's fields on DOWN, moves the button window on MOVE, and on UP
 * decides between three outcomes: stop the service, treat the gesture as a tap, or keep the new
 * position. The close target window exists only while a drag is under way. Panels open through
 * showPanel, which pushes them onto debugViewController full size and slides them in after layout.
 */
package com.android.fullhd.adssdk.debug.debug_service_controller

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import com.android.fullhd.adssdk.debug.DebugViewService
import kotlin.math.abs

/**
 * The floating button: a tap opens the main panel (or closes every panel when one is open), a drag
 * moves it and shows the close target at the bottom; dropped on that target, the overlay stops.
 */
@SuppressLint("ClickableViewAccessibility")
fun DebugViewService.setOnClickFloatingButton() {
    floatingButtonView.setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Records the button's window position and the finger's screen position; every
                // MOVE offsets from these.
                initialX = floatingButtonParams.x
                initialY = floatingButtonParams.y
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                lastTimeFloatingButtonTouch = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are screen-relative, so the offset holds even though the window
                // itself moves.
                floatingButtonParams.x = initialX + (event.rawX - initialTouchX).toInt()
                floatingButtonParams.y = initialY + (event.rawY - initialTouchY).toInt()
                windowManager.updateViewLayout(floatingButtonView, floatingButtonParams)
                // The target is added once the finger has moved more than 10 px, and only once per
                // drag.
                if (!closeXBottomFrame.isAttachedToWindow && isDragged(event)) {
                    windowManager.addView(closeXBottomFrame, closeXBottomParams)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Both the rect and rawX/rawY are in screen coordinates; the target must be
                // attached for the check to hit.
                val overClose = closeXBottomFrame.isAttachedToWindow && Rect().also { closeXBottomFrame.getGlobalVisibleRect(it) }
                    .contains(event.rawX.toInt(), event.rawY.toInt())
                // Removes the target before acting, so it never stays behind after stopSelf.
                if (closeXBottomFrame.isAttachedToWindow) windowManager.removeView(closeXBottomFrame)
                when {
                    overClose -> stopSelf()
                    // A tap opens the main panel when none is open and closes every panel
                    // otherwise. Only the UP point is compared with DOWN, so a drag that returns
                    // within 10 px also counts as a tap.
                    !isDragged(event) -> if (debugViewController.isEmpty()) showTableMainDebug() else debugViewController.clear()
                    else -> {
                        // Keeps where the drag ended as the button's idle position.
                        lastPositionFloatingIDLEX = floatingButtonParams.x
                        lastPositionFloatingIDLEY = floatingButtonParams.y
                    }
                }
            }
        }
        // Consumes every event, so no click listener on the button ever fires.
        true
    }
}

/**
 * Counts as a drag when either axis has moved more than 10 px; for example, 12 px sideways and 0
 * px down is a drag.
 */
private fun DebugViewService.isDragged(event: MotionEvent) =
    abs(event.rawX - initialTouchX) > 10 || abs(event.rawY - initialTouchY) > 10

/** Shows a panel full size and slides it in from the right, once it has been laid out. */
private fun DebugViewService.showPanel(view: View, onShown: () -> Unit = {}) {
    // Pushes the panel first, so the slide runs on a window that is already on the stack.
    debugViewController.show(view, tableFullParam)
    val slide = {
        onShown()
        ValueAnimator.ofFloat((screenWidth - 100).toFloat(), 0F).apply {
            addUpdateListener { view.translationX = it.animatedValue as Float }
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
            start()
        }
    }
    // A panel not yet laid out waits for its first layout, so the slide starts from its measured
    // size.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) slide() else view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
            // Removed before sliding, so later layout passes do not slide the panel again.
            v.removeOnLayoutChangeListener(this)
            slide()
        }
    })
}

fun DebugViewService.showTableAdLogger() {
    showPanel(tableAdLoggerDebugView)
}

fun DebugViewService.showTableAdAnalyticsDebug() {
    // Refreshes the list just before the slide starts.
    showPanel(tableAdAnalyticsView) { tableAdAnalyticsView.updateListAdapter() }
}

fun DebugViewService.showTableConfigButtonView() {
    showPanel(tableConfigButtonView)
}
