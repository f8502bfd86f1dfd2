/*
 * Slides the main debug panel into view horizontally. After debugViewController.show places
 * tableMainDebugView with tableFullParam, the panel is brought to the front of floatingButtonView.
 * Its translationX is then animated from screenWidth - 100 to 0, right away if the panel is
 * already laid out, or else once its next layout completes.
 */
package com.android.fullhd.adssdk.debug.debug_service_controller

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import com.android.fullhd.adssdk.debug.DebugViewService

private const val TAG = "DebugViewMainController"

fun DebugViewService.showTableMainDebug() {
    val xy = IntArray(2)
    floatingButtonView.getLocationOnScreen(xy)
    val defaultViewWidth = screenWidth
    val newViewWidth = screenWidth - 100
    val heightDefaultView = screenHeight - floatingButtonView.height

    debugViewController.show(tableMainDebugView, tableFullParam)

    tableMainDebugView.apply {
        // Starting the animation before layout would move a panel whose size and position are not
        // final yet, so an unsettled panel takes the listener path instead.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            floatingButtonView.bringChildToFront(tableMainDebugView)
            ValueAnimator.ofFloat(newViewWidth.toFloat(), 0F).apply {
                addUpdateListener { valueAnimator ->
                    tableMainDebugView.translationX = valueAnimator.animatedValue as Float
                }
                // The interpolator eases the 300 ms slide at both ends; with screenWidth 720, the
                // panel travels 620 px to rest at translationX 0.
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
                    floatingButtonView.bringChildToFront(tableMainDebugView)
                    ValueAnimator.ofFloat(newViewWidth.toFloat(), 0F).apply {
                        addUpdateListener { valueAnimator ->
                            tableMainDebugView.translationX = valueAnimator.animatedValue as Float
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
