/*
 * Slides two debug tables in from the side of the screen over the floating button view. The ad log
 * table is filled for a given space name and enters from whichever side the floating button is on.
 * The remote value table always enters from the right and waits for layout if it has none yet.
 * Both are shown through debugViewController with tableFullParam and raised to the front. Each
 * then has its translationX animated to 0 over 300 ms.
 */
package com.android.fullhd.adssdk.debug.debug_service_controller

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import androidx.core.view.ViewCompat
import com.android.fullhd.adssdk.debug.DebugViewService

private const val TAG = "DebugViewDetailLogController"

fun DebugViewService.showTableLogDetailAd(spaceName : String){
    val locationFloatView = IntArray(2)
    floatingButtonView.getLocationOnScreen(locationFloatView)

    // If the button's left edge is in the left half, the table enters from the left, e.g. width
    // 1080 with x 300 < 540.
    val statusFLoatViewLeft = locationFloatView[0] < screenWidth/2
    // This is the start offset of the slide, e.g. 980 px on a 1080 px screen.
    val newViewWith = screenWidth - 100
    val newViewHeight = screenHeight

    val viewHeight = floatingButtonView.height

    // The table is shown first, then given its space name and log list, then raised above the
    // other children before the slide starts.
    debugViewController.show(tableAdLogDetailView,tableFullParam)
    tableAdLogDetailView.setSpaceName(spaceName)
    tableAdLogDetailView.updateListLog(spaceName)
    floatingButtonView.bringChildToFront(tableAdLogDetailView)
    // A negative start places the table off the left edge. Ending at 0 returns it to its laid-out
    // position.
    val animator = ValueAnimator.ofFloat(if(statusFLoatViewLeft)-newViewWith.toFloat() else newViewWith.toFloat(), 0f).apply {
        addUpdateListener {
            tableAdLogDetailView.translationX = it.animatedValue as Float
        }
        // Tension 1.0 and extra tension 1.2 make the table pull back first, then overshoot past 0
        // before settling.
        interpolator = AnticipateOvershootInterpolator(1.0f,1.2f)
        duration  = 300L
    }
    animator.start()
}

fun DebugViewService.showTableRemoteValue(){
    val locationFloatView = IntArray(2)
    floatingButtonView.getLocationOnScreen(locationFloatView)

    val screenWidthTmp = screenWidth
    val newViewWith = screenWidth - 100
    val newViewHeight = screenHeight

    val viewHeight = floatingButtonView.height

    debugViewController.show(tableRemoteValueView,tableFullParam)
    val mView = this.tableRemoteValueView

    // If the view is laid out with no pending layout, it animates now. Otherwise the slide waits
    // for the next layout pass.
    if (ViewCompat.isLaidOut(mView) && !mView.isLayoutRequested) {
        // View đã được layout, cập nhật ngay lập tức
        floatingButtonView.bringChildToFront(tableRemoteValueView)
        val animator = ValueAnimator.ofFloat(newViewWith.toFloat(), 0f).apply {
            addUpdateListener {
                tableRemoteValueView.translationX = it.animatedValue as Float
            }
            interpolator = AccelerateDecelerateInterpolator()
            duration  = 300L
        }
        animator.start()
    } else {
        mView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself so the slide runs once, not again on every later
                // layout change.
                v.removeOnLayoutChangeListener(this)
                floatingButtonView.bringChildToFront(tableRemoteValueView)
                val animator = ValueAnimator.ofFloat(newViewWith.toFloat(), 0f).apply {
                    addUpdateListener {
                        tableRemoteValueView.translationX = it.animatedValue as Float
                    }
                    interpolator = AccelerateDecelerateInterpolator()
                    duration  = 300L
                }
                animator.start()
            }
        })
    }
}
