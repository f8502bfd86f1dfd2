/*
 * View helpers: an endless rotation animation, the on-screen distance between the centres of two
 * views, and a click listener that ignores rapid repeat taps.
 */
package app.ext

import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import kotlin.math.sqrt

fun View.startSpinning()
{
    // Pivots of 0.5 relative to self make the view turn about its own centre, one full turn every
    // 2000 ms.
    val animation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
    animation.interpolator = LinearInterpolator()
    animation.duration = 2000 // Adjust the duration as needed (in milliseconds)
    animation.isFillEnabled = true // Lets the fillAfter setting take effect
    animation.repeatCount = Animation.INFINITE // Makes it loop indefinitely
    animation.fillAfter = true // Keeps the view at the final rotation after the animation
    startAnimation(animation)
}

fun View.distanceBetweenCenters(view: View): Float
{
    val rect1 = Rect()
    val rect2 = Rect()
    this.getDrawingRect(rect1)
    view.getDrawingRect(rect2)
    val location1 = IntArray(2)
    this.getLocationOnScreen(location1)
    val location2 = IntArray(2)
    view.getLocationOnScreen(location2)
    // Adding the screen origin to the drawing-rect centre gives each centre in screen pixels; for
    // example, centres at (0,0) and (30,40) give 50.
    val p1X = location1[0] + rect1.centerX()
    val p1Y = location1[1] + rect1.centerY()
    val p2X = location2[0] + rect2.centerX()
    val p2Y = location2[1] + rect2.centerY()
    val a = p2X - p1X
    val b = p2Y - p1Y
    return sqrt((a * a + b * b).toDouble()).toFloat()
}

fun View.setDebouncedClickListener(
    delayMillis: Long = 400L,
    action: () -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        // Starts at 0, so the first click always runs.
        private var lastClickTime = 0L
        override fun onClick(clickedView: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < delayMillis) return
            action()
            // The time is read after the action, so the debounce window starts when a slow action
            // finishes.
            lastClickTime = System.currentTimeMillis()
        }
    })
}
