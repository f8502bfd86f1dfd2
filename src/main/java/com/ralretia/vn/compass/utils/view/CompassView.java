/*
 * Wraps a CompassDial in an Android view. The dial holds the orientation and formats the heading,
 * compass point and field strength as text. The view only hands it the canvas on each draw and the
 * new size on each resize, and callers change the orientation through the object getSensorValue
 * returns.
 */
package com.ralretia.vn.compass.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import compass.CompassDial;

import sensor.OrientationReading;

/**
 * Custom view that draws the compass dial for the orientation its callers set on getSensorValue().
 */
public class CompassView extends View {
    private final CompassDial dial;

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dial = new CompassDial(context);
    }

    public OrientationReading getSensorValue() {
        return dial.getOrientation();
    }

    /** {heading, compass point}, e.g. {"123° ", "SE"}. */
    public String[] getSW_Value() {
        return new String[]{dial.getHeadingText(), dial.getDirectionText()};
    }

    public String getMagneticValue() {
        return dial.getMicroTeslaText();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dial.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dial.onSizeChanged(w, h, oldw, oldh);
    }
}
