/*
 * Adds view helpers for visibility, text colour and touch handling. Both click helpers skip an
 * activation that comes within debounceTime milliseconds of the last accepted one, and each call
 * installs a new listener with its own timing state.
 */
package views

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale

private val timeFormat = SimpleDateFormat("HH:mm", Locale.US)

fun View.setVisible(isVisible: Boolean) {
  visibility = if (isVisible) View.GONE else View.VISIBLE
}


fun View.setOnClickWithDebounce(debounceTime: Long = 500, action: () -> Unit) = setOnClickListener(
    object : View.OnClickListener {
      private var lastClickTime: Long = 0

      override fun onClick(v: View) {
        // elapsedRealtime ignores wall-clock changes, and the stamp is taken after action, so a
        // slow action extends the window.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
        else action()

        lastClickTime = SystemClock.elapsedRealtime()
      }
    })

@SuppressLint("ClickableViewAccessibility")
fun View.setOnTouchScaleWithDebounce(debounceTime: Long = 500, action: () ->
Unit) = setOnTouchListener(object : View.OnTouchListener {
  private var rect: Rect? = null
  private var lastClickTime: Long = 0
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // Bounds are in parent coordinates, matching the event point offset by left and top below.
        rect = Rect(v.left, v.top, v.right, v.bottom)
        scale(v, 0.9F)
      }
      else -> {
          // Moving outside the pressed bounds cancels the press
          if (rect?.contains(v.left + event.x.toInt(), v.top + event.y.toInt()) == false) {
            scale(v, 1F)
            // Returning false releases the event, and each later event does the same until the
            // finger moves back inside the rect.
            return false
          }
          if (event.action == MotionEvent.ACTION_UP) {
            scale(v, 1F)
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return true
            lastClickTime = SystemClock.elapsedRealtime()
            action()
          }
      }
    }

    return true
  }

  private fun scale(v: View, scale: Float) {
    v.scaleX = scale
    v.scaleY = scale
  }

})

fun TextView.setHighlighted(isHighlighted: Boolean) {
  setTextColor(
      Color.parseColor(
          if (isHighlighted) "#FFFFFF"
          else "#00A6EB"
      )
  )
}
