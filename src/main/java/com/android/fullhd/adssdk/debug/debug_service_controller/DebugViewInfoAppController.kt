/*
 * Slides the app info debug panel into view horizontally. The function shows tableInfoAppView with
 * tableFullParam through debugViewController and raises it within floatingButtonView. It then
 * animates the panel's translationX from screenWidth - 100 to 0 over 300 ms, either at once when
 * its layout is complete or after its next layout change.
 */
package com.android.fullhd.adssdk.debug.debug_service_controller

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import com.android.fullhd.adssdk.debug.DebugViewService

private const val TAG = "DebugViewInfoAppController"

fun DebugViewService.showTableAppInfoDebug() {
    val xy = IntArray(2)
    floatingButtonView.getLocationOnScreen(xy)
    val defaultViewWidth = screenWidth
    val newViewWidth = screenWidth - 100
    val heightDefaultView = screenHeight - floatingButtonView.height

    debugViewController.show(tableInfoAppView, tableFullParam)

    tableInfoAppView.apply {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            // bringChildToFront moves the panel to the end of floatingButtonView's child order, so
            // it draws above the other children while it slides.
            floatingButtonView.bringChildToFront(tableInfoAppView)
            ValueAnimator.ofFloat(newViewWidth.toFloat(), 0F).apply {
                addUpdateListener { valueAnimator ->
                    tableInfoAppView.translationX = valueAnimator.animatedValue as Float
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
                    // The listener removes itself first so the slide runs only once; otherwise
                    // each later layout of the panel would jump it back to the start offset and
                    // replay the animation.
                    view.removeOnLayoutChangeListener(this)
                    floatingButtonView.bringChildToFront(tableInfoAppView)
                    ValueAnimator.ofFloat(newViewWidth.toFloat(), 0F).apply {
                        addUpdateListener { valueAnimator ->
                            tableInfoAppView.translationX = valueAnimator.animatedValue as Float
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
