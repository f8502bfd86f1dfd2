/*
 * Draws a faint, bold text watermark that is tilted and centred on the view, and lets every touch
 * pass through to the views beneath it.
 */
package com.android.fullhd.adssdk.debug.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class WatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var watermarkText : String = "HD Team"
        set(value) {
            field = value
            // Redraws the view so a new text shows at once.
            invalidate()
        }

    private val paint = Paint().apply {
        // The alpha byte 0x20 out of 0xFF gives roughly 12% opacity, so the text stays faint.
        color = Color.parseColor("#20CCCCCC")
        // Scales with screen density; on a density of 2.0 the text is 160 px tall.
        textSize = 80f * resources.displayMetrics.density
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
    }

    init {
        isClickable = false
        isFocusable = false
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
       // Returning false marks the event as not handled, so it is never consumed here.
       return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f

        // The rotation is about the centre point, and restore stops the tilt from affecting
        // anything drawn on this canvas afterwards.
        canvas.save()
        canvas.rotate(30f, cx, cy)
        canvas.drawText(watermarkText, cx, cy, paint)
        canvas.restore()
    }
}
