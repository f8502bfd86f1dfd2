package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Bounces the view up and back down, then calls [onEnd].
 */
fun View.animateBounce(
    duration: Long = 350,
    onEnd: () -> Unit
): ObjectAnimator {
    // The offset is in pixels, and the overshoot interpolator can carry the view past -50.
    return ObjectAnimator.ofFloat(this, "translationY", 0f, -50f, 0f).apply {
        this.duration = duration
        interpolator = OvershootInterpolator()
        addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationCancel(animator: android.animation.Animator) { }
            // Android calls onAnimationEnd after a cancel too, so onEnd also runs when the bounce
            // is cancelled.
            override fun onAnimationEnd(animator: android.animation.Animator) { onEnd() }
            override fun onAnimationRepeat(animator: android.animation.Animator) { }
            override fun onAnimationStart(animator: android.animation.Animator) { }
        })
        start()
    }
}
/**
 * Wobbles the view (rotation shake plus scale pulse), then calls [onEnd].
 */
fun View.animateWobble(
    duration: Long = 500,
    onEnd: () -> Unit
): AnimatorSet {
    // One reversed repeat doubles the rotation to 2 × duration (1000 ms by default), while the
    // scales take only duration. The set ends, and onEnd runs, after the rotation finishes.
    val rotate = ObjectAnimator.ofFloat(this, "rotation", 0f, 10f, -10f, 10f, -10f, 0f).apply {
        this.duration = duration
        repeatCount = 1
        repeatMode = ValueAnimator.REVERSE
    }
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.25f, 1f).apply {
        this.duration = duration
    }
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.25f, 1f).apply {
        this.duration = duration
    }
    val set = AnimatorSet()
    set.playTogether(rotate, scaleX, scaleY)
    set.addListener(object : android.animation.Animator.AnimatorListener {
        override fun onAnimationCancel(animator: android.animation.Animator) { }
        override fun onAnimationEnd(animator: android.animation.Animator) { onEnd() }
        override fun onAnimationRepeat(animator: android.animation.Animator) { }
        override fun onAnimationStart(animator: android.animation.Animator) { }
    })
    set.start()
    return set
}
/**
 * Hides the soft keyboard for [editText] and clears its focus; failures are ignored.
 */
fun Context.hideKeyboard(editText: EditText) {
    // A failure in hiding skips clearFocus as well.
    runCatching {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }
}
/**
 * Debounced click listener: clicks within [duration] of the last handled click are ignored.
 *
 * @param duration The debounce duration in milliseconds
 * @param action The lambda to execute on click
 */
fun View.setDebouncedClickListener(duration: Long = 300L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Starts at 0 so the first click always passes. The state belongs to this listener only.
        private var lastClickTime = 0L
        override fun onClick(v: View?) {
            // A backwards jump of the wall clock makes this difference negative, so clicks are
            // ignored until the clock catches up.
            if (System.currentTimeMillis() - lastClickTime < duration) return
            action.invoke()
            // Set after action, so the window starts when the action returns. If action throws,
            // the time is not updated.
            lastClickTime = System.currentTimeMillis()
        }
    })
}
