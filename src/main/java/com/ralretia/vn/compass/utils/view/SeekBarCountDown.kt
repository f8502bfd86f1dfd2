/*
 * Draws a rounded horizontal progress bar whose filled part runs from the left padding to a thumb
 * x position, and lets the user drag that position when canTouch is set. Progress flows two ways:
 * setProgress turns a 0..100 value into positionThum, while touch moves positionThum and turns it
 * back into a progress value that is reported through Listener. positionThum is derived from the
 * view width, so onLayout reapplies the stored progress once the real width is known. onDraw only
 * reads positionThum, so any change to it needs invalidate() to show.
 */
package com.ralretia.vn.compass.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.DeviceDimensionsHelper

class SeekBarCountDown : View {
    private var linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var linePo = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var thumbPaintBlue = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: Listener? = null
    private val rect = RectF()
    private val rectProgress = RectF()
    private var progress = 0
    /**
     * Scale used when converting a touch position back to progress.
     */
    private var MAX = 100
    private var MAX_VALUE_TEXT = 60
    private var MIN_VALUE_TEXT = 5

    private var paddingLRProgress = 20F
    private var paddingLRThumb = 25F

    /**
     * Corner radius in px for both the track and the filled part, converted from 33dp in the
     * constructor.
     */
    private var radiusSeekbar = 0F

    private var sizeProgress = 0F
    /**
     * When false, touches are still consumed by onTouchEvent but nothing moves or is reported.
     */
    var canTouch = false
    private var check = false
    /**
     * Text anchor computed next to the thumb by setProgress and ACTION_MOVE.
     */
    private var positonText = 0F
    private var positionThum = 0F
    private var seekbarr = 0F

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        radiusSeekbar = DeviceDimensionsHelper.convertDpToPixel(context, 33f)
        sizeProgress = DeviceDimensionsHelper.convertDpToPixel(context, 22f)

        linePaint.color =
            ContextCompat.getColor(context, R.color.color_seekbar_splash_background)
        linePaint.strokeWidth = 3f
        linePaint.style = Paint.Style.FILL_AND_STROKE
        linePaint.strokeJoin = Paint.Join.ROUND

        progressPaint.color =
            ContextCompat.getColor(context, R.color.color_progress_splash2)
        progressPaint.strokeWidth = 3f
        progressPaint.style = Paint.Style.FILL_AND_STROKE
        progressPaint.strokeJoin = Paint.Join.ROUND

        thumbPaint.color = Color.WHITE

        thumbPaintBlue.color =
            ContextCompat.getColor(context, R.color.color_progress_splash2)

        linePo.color = Color.WHITE
        linePo.strokeWidth = 3f
        linePo.style = Paint.Style.FILL_AND_STROKE
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Before the first layout width is 0, so an earlier setProgress call puts the thumb at the
        // left padding; repeating it here uses the measured width.
        setProgress(progress)
    }

    /**
     * Member extension, so it can only be called within this class's scope; for example, 66 px at
     * density 3 gives 22.
     */
    fun Context.dpFromPx(px: Float): Float {
        return px / this.resources.displayMetrics.density
    }

    interface Listener {
        fun onEnd(progress: Int)
        fun onProgress(progress: Int)
    }

    /**
     * Shares the listener field with callBackSeekBar, so whichever of the two is called last wins.
     */
    fun callBack(listener: Listener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        rect.top = 0f
        rect.bottom = seekbarr + height.toFloat()
        rect.left = paddingLRProgress
        // Background track spans the full width minus the horizontal padding on each side.
        rect.right = width.toFloat() - paddingLRProgress


        rectProgress.top = seekbarr
        rectProgress.bottom = seekbarr + height.toFloat()
        rectProgress.left = paddingLRProgress
        // The filled part ends at the thumb, so at progress 0 it has zero width.
        rectProgress.right = positionThum


        canvas.drawRoundRect(rect, radiusSeekbar, radiusSeekbar, linePaint)
        canvas.drawRoundRect(rectProgress, radiusSeekbar, radiusSeekbar, progressPaint)
    }


    fun setProgress(progress: Int) {
        this.progress = progress
        // Maps 0..100 across the padded track; for example, width 440 and progress 50 give (400 *
        // 50) / 100 + 20 = 220.
        positionThum = ((width.toFloat() - 2 * paddingLRProgress) * progress) / 100 + paddingLRProgress
        positonText =
            positionThum -
                    if (progress < 10) {
                        10f
                    } else {
                        if (progress >= 100) {
                            val x = context.convertDpToPx(14).toFloat()
                            x
                        } else {
                            15f
                        }
                    }
        invalidate()
    }


    fun callBackSeekBar(listener: Listener) {
        this.listener = listener
    }

    private fun moveThumb(x: Float) {
        when {
            // Clamps the thumb to [paddingLRProgress, width - paddingLRProgress], so the fill
            // never leaves the track.
            x <= paddingLRProgress -> {
                positionThum = paddingLRProgress
            }

            x >= width - paddingLRProgress -> {
                positionThum = width - paddingLRProgress
            }

            else -> {
                positionThum = x
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canTouch) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press moves the thumb but leaves progress unchanged until the first move
                    // event.
                    moveThumb(event.x)
                }

                MotionEvent.ACTION_MOVE -> {

                    moveThumb(event.x)
                    // At or beyond the right edge the value is MAX; otherwise the thumb offset is
                    // scaled back, so with width 440 a thumb at 220 gives (200 * 100 / 400) = 50.
                    val progress = if (event.x >= width) {
                        (MAX * width) / width
                    } else {
                        ((positionThum - paddingLRProgress) * MAX / (width - (paddingLRProgress*2))).toInt()
                    }

                    this.progress = progress

                    positonText = positionThum -
                            if (this.progress < 10) {
                                10f
                            } else {
                                if (this.progress >= 100) {
                                    context.convertDpToPx(14).toFloat()
                                } else {
                                    15f
                                }
                            }

                    listener?.onProgress(progress)


                }

                MotionEvent.ACTION_UP -> {
                    moveThumb(event.x)
                    // Release moves the thumb again but reports the progress stored at the last
                    // move, without recomputing it.
                    listener?.onEnd(progress)
                }
            }
            invalidate()
            return true
        }

        // Returning true even when touch is disabled keeps the gesture from reaching views
        // underneath.
        return true
    }
}
