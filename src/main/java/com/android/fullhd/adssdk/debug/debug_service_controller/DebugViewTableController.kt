/*
 * Slides the ad debugger panel into view horizontally and refreshes it first. The function shows
 * tableAdDebuggerView with tableFullParam through debugViewController, then calls
 * updateListAdModelFromConfig and raises the panel within floatingButtonView. It then animates the
 * panel's translationX from screenWidth - 100 to 0 over 300 ms. That sequence runs at once when
 * the panel's layout is complete; otherwise it runs a single time from a self-removing layout
 * listener.
 */
package com.android.fullhd.adssdk.debug.debug_service_controller

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import com.android.fullhd.adssdk.debug.DebugViewService

private const val TAG = "DebugViewTableController"

fun DebugViewService.showTableAdDebugger() {
    val xy = IntArray(2)
    floatingButtonView.getLocationOnScreen(xy)
    val defaultViewWidth = screenWidth
    val newViewWidth = screenWidth - 100
    val heightDefaultView = screenHeight - floatingButtonView.height

    debugViewController.show(tableAdDebuggerView, tableFullParam)

    tableAdDebuggerView.apply {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            // updateListAdModelFromConfig is called before the slide starts in both branches, so
            // the panel is updated before its first animation frame.
            updateListAdModelFromConfig()
            floatingButtonView.bringChildToFront(tableAdDebuggerView)

            ValueAnimator.ofFloat(newViewWidth.toFloat(), 0F).apply {
                addUpdateListener { valueAnimator ->
                    tableAdDebuggerView.translationX = valueAnimator.animatedValue as Float
                }
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300
                start()
            }
        } else {
            // The view is not laid out yet, so animate it after its next layout pass
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int,
                    bottom: Int, oldLeft: Int, oldTop: Int,
                    oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener here limits the refresh and slide to one run; without
                    // it, every later layout would call updateListAdModelFromConfig again and
                    // restart the slide.
                    view.removeOnLayoutChangeListener(this)
                    updateListAdModelFromConfig()
                    floatingButtonView.bringChildToFront(tableAdDebuggerView)

                    ValueAnimator.ofFloat(newViewWidth.toFloat(), 0F).apply {
                        addUpdateListener { valueAnimator ->
                            tableAdDebuggerView.translationX = valueAnimator.animatedValue as Float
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
