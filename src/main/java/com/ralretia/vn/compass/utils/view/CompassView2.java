/*
 * Draws every layer in a square of side min(width, height), centred in the view and turned about
 * the view's centre. The compass image turns by minus the heading, and the arrow and rim mark turn
 * by the qibla bearing less the heading; each layer is drawn only once its drawable is set. Each
 * setter invalidates, so the next frame shows the change.
 */
package com.ralretia.vn.compass.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * The qibla dial: the theme's compass image turned by the heading (the drawn dial while no image
 * is set), the arrow turned toward the qibla bearing, and the qibla mark on the rim at that
 * bearing.
 */
public class CompassView2 extends CompassView {
    private Drawable compass;
    private Drawable qibla;
    private Drawable arrow;
    private float qiblaValue;

    public CompassView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmapCompass(int resId) {
        compass = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setBitmapQibla(int resId) {
        qibla = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setBitmapArrow(int resId) {
        arrow = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /** Bearing of the qibla in degrees clockwise from north. */
    public void setQiblaValue(float value) {
        qiblaValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float azimuth = getSensorValue().getAzimuth();
        // Example: in a 1080×1400 view, size is 1080 and cx, cy are 540, 700, so the square starts
        // at 0, 160; the mark is 135 wide with its left edge at 473, at the top of that square
        // before turning.
        int size = Math.min(getWidth(), getHeight());
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        if (compass == null) {
            super.onDraw(canvas);
        } else {
            drawTurned(canvas, compass, -azimuth, cx - size / 2, cy - size / 2, size);
        }
        // The qibla on the screen lies at its bearing less the heading.
        if (arrow != null) {
            // With a qibla bearing of 120 and a heading of 30, the arrow turns 90° and points
            // right.
            drawTurned(canvas, arrow, qiblaValue - azimuth, cx - size / 2, cy - size / 2, size);
        }
        if (qibla != null) {
            int mark = size / 8;
            drawTurned(canvas, qibla, qiblaValue - azimuth, cx - mark / 2, cy - size / 2, mark);
        }
    }

    private void drawTurned(Canvas canvas, Drawable drawable, float degrees, int left, int top, int side) {
        // save and restore keep each rotation to one drawable; without restore, the next layer
        // would be turned twice.
        canvas.save();
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        drawable.setBounds(left, top, left + side, top + side);
        drawable.draw(canvas);
        canvas.restore();
    }
}
