/*
 * Slides the Iap debugger panel into view horizontally when it is opened. The function passes
 * tableIapDebuggerView and tableFullParam to debugViewController.show, then animates the panel's
 * translationX from screenWidth - 100 down to 0 over 300 ms. If the panel's layout is already
 * complete, the slide starts at once; otherwise a one-shot layout listener starts the same slide
 * after the next layout pass.
 */
package com.android.fullhd.adssdk.debug.debug_service_controller

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import com.android.fullhd.adssdk.debug.DebugViewService

private const val TAG = "DebugViewIapDebuggerView"

fun DebugViewService.showTableIapDebugger() {
    val xy = IntArray(2)
    floatingButtonView.getLocationOnScreen(xy)
    val defaultViewWidth = screenWidth
    // This is the start offset of the slide: with screenWidth 1080, the panel begins 980 px to the
    // right of its resting position and ends at 0.
    val newViewWidth = screenWidth - 100
    val heightDefaultView = screenHeight - floatingButtonView.height
    
    debugViewController.show(tableIapDebuggerView, tableFullParam)
    tableIapDebuggerView.apply {
        // Both checks are needed: isLaidOut is false before the first layout, and
        // isLayoutRequested is true while a new layout is still pending.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            floatingButtonView.bringChildToFront(tableIapDebuggerView)
            ValueAnimator.ofFloat(newViewWidth.toFloat(), 0F).apply {
                addUpdateListener { valueAnimator ->
                    tableIapDebuggerView.translationX = valueAnimator.animatedValue as Float
                }
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300
                start()
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int,
                    bottom: Int, oldLeft: Int, oldTop: Int,
                    oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    floatingButtonView.bringChildToFront(tableIapDebuggerView)
                    ValueAnimator.ofFloat(newViewWidth.toFloat(), 0F).apply {
                        addUpdateListener { valueAnimator ->
                            tableIapDebuggerView.translationX = valueAnimator.animatedValue as Float
                        }
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 300
                        start()
                    }
                }
            })
        }
    }
}
