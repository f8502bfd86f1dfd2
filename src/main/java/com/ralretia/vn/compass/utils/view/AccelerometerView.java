/*
 * Draws a CompassNeedle and refreshes it about thirty times a second while attached.
 * onAttachedToWindow starts a self-reposting redraw loop on the handler and onDetachedFromWindow
 * stops it. Each invalidate leads to onDraw, which delegates to the needle. onMeasure sizes the
 * view from the offered width and the screen shape found at construction, and onSizeChanged
 * forwards the result to the needle. Needle points and roll/pitch are read from the needle and
 * truncated to ints.
 */
package com.ralretia.vn.compass.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import compass.CompassNeedle;

import sensor.OrientationReading;

/**
 * Custom view that draws a needle and redraws itself while attached to a window.
 */
public class AccelerometerView extends View {
    private CompassNeedle needle;
    private final Handler handler = new Handler();
    /**
     * True when height/width exceeds 1.4: 1080x2340 gives 2.17, true; 1200x1600 gives 1.33, false.
     */
    private boolean tallScreen;

    public AccelerometerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initNeedle(context);
    }

    private void initNeedle(Context context) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        tallScreen = (float) dm.heightPixels / (float) dm.widthPixels > 1.4f;

        needle = new CompassNeedle(context);
    }

    public int[] getNeedlePoints() {
        return new int[]{(int) needle.getNeedlePoints()[0], (int) needle.getNeedlePoints()[1]};
    }

    /** The tilt in whole degrees: {roll (X), pitch (Y)}, the axes that move the needle's x and y. */
    public int[] angles() {
        return new int[]{(int) getSensorValue().getRoll(), (int) getSensorValue().getPitch()};
    }

    public OrientationReading getSensorValue() {
        return needle.getOrientation();
    }

    // Redraws the view roughly every 33 ms.
    private final Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            AccelerometerView.this.invalidate();

            // Dropping any queued copy first keeps at most one pending, so a second post from
            // onAttachedToWindow cannot double the rate.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 33);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        handler.post(invalidateRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the loop would keep posting and invalidating after detach.
        handler.removeCallbacks(invalidateRunnable);

        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        needle.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int lWidth = MeasureSpec.getSize(widthMeasureSpec);
        int lHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Both desired sizes scale the offered width: at 1000 px a tall screen wants 1000x860,
        // otherwise 800x860.
        int desiredWidth = (int) (lWidth * (tallScreen ? 1.0f : 0.8f));
        int desiredHeight = (int) (lWidth * 0.86f);

        int width;
        int height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = lWidth;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(desiredWidth, lWidth);
        } else {
            width = desiredWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = lHeight;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(desiredHeight, lHeight);
        } else {
            height = desiredHeight;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        needle.onSizeChanged(w, h, oldw, oldh);
    }
}
