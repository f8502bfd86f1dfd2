/*
 * Renders the turning dial of a compass onto an Android Canvas, with all geometry given in units
 * of a 1000-unit square that scale() maps onto the canvas's shorter side. Each draw recomputes
 * scale and centre and runs initialize to set up paints and colours. drawDial then rotates the
 * canvas by the negated azimuth of the held OrientationReading, draws ticks, 30-degree marks,
 * numerals and compass-point labels, and restores the canvas. drawNorthMarker last adds an
 * unrotated pointer at the top. The text getters format the same reading's azimuth and magnetic
 * strength, and onSizeChanged makes the next draw repeat the one-time part of initialize.
 */
package compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.android.hdrate.R;

import java.util.Locale;

import app.core.DirectionFormatter;
import sensor.OrientationReading;

/**
 * Draws the dial of the compass: ticks, degree marks, the north marker and the labels.
 */
public class CompassDial {
    private final float dialRadius = 430;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint primaryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final OrientationReading orientation = new OrientationReading();
    public boolean visible = false;
    private final Context context;
    private float scale;
    private Point center;
    /**
     * Set to scale(5) in draw and passed through scale() again in drawCardinalLabels; on a
     * 1000-pixel square canvas scale is 1, so both steps give 5 pixels.
     */
    private float labelOffset;
    private Typeface typeface;
    private int accentColor;
    private int foregroundColor;
    private int primaryTextColor;
    private int secondaryTextColor;
    private int backgroundColor;
    private Path tickPath = new Path();
    private Path degreePath = new Path();
    /**
     * Guards the part of initialize that loads colours and builds paints, so that part runs once
     * per size; onSizeChanged clears it.
     */
    private boolean initialized = false;

    public CompassDial(Context context) {
        this.context = context;
    }

    /**
     * Draws a short white bar straight up from the centre, between radii 370 and 430, as the fixed
     * line against which the turning dial is read.
     */
    private void drawNorthMarker(Canvas canvas) {
        path.reset();
        // On an Android canvas y grows downward, so 270 degrees gives dX of about 0 and dY of -1,
        // pointing straight up; the same convention puts N at 270 and E at 0 throughout this
        // class.
        final float levelRadians = (float) Math.toRadians(270);
        final float dX = (float) Math.cos(levelRadians);
        final float dY = (float) Math.sin(levelRadians);
        path.moveTo(center.x + dX * scale(370), center.y + dY * scale(370));
        path.lineTo(dX * scale(430) + center.x, dY * scale(430) + center.y);
        // ringPaint is shared by all stroke drawing, so each step sets its own cap, colour and
        // width; this SQUARE cap stays on the paint into later frames, since only a full
        // initialize sets ROUND.
        ringPaint.setStrokeCap(Paint.Cap.SQUARE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(scale(12));
        canvas.drawPath(path, ringPaint);
    }

    private void drawDial(Canvas canvas) {
        canvas.save();
        // Turning by the negated azimuth brings the current heading to the top: with azimuth 90,
        // the E label drawn at 0 degrees (right) turns 90 degrees anticlockwise to 270, under the
        // north marker.
        canvas.rotate(-orientation.getAzimuth(), center.x, center.y);
        drawTicks(canvas, center);
        drawDegreeMarks(canvas, center);
        drawNumericLabels(canvas);
        drawCardinalLabels(canvas);
        canvas.restore();
    }

    /**
     * Collects a radial stroke every 2.5 degrees between radii 330 and 360 into one path and
     * strokes it with a single drawPath; the path is cleared and rebuilt every frame.
     */
    private void drawTicks(Canvas canvas, Point center) {
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(scale(3));
        tickPath.reset();
        for (float radians = 0; radians < Math.PI * 2; radians = (float) (radians + Math.toRadians(2.5f))) {
            final float dX = (float) Math.cos(radians);
            final float dY = (float) Math.sin(radians);
            tickPath.moveTo(dX * scale(330) + center.x, dY * scale(330) + center.y);
            tickPath.lineTo(dX * scale(360) + center.x, dY * scale(360) + center.y);
        }
        canvas.drawPath(tickPath, ringPaint);
    }

    /**
     * Draws longer, thicker strokes every 30 degrees over the ticks, then a red stroke at 270;
     * because this runs inside drawDial's rotation, the red stroke marks the dial's north and
     * turns with it.
     */
    private void drawDegreeMarks(Canvas canvas, Point center) {
        ringPaint.setStrokeWidth(scale(7));
        degreePath.reset();
        for (float radians = 0; radians < Math.PI * 2; radians = (float) (radians + Math.toRadians(30))) {
            final float dX = (float) Math.cos(radians);
            final float dY = (float) Math.sin(radians);
            degreePath.moveTo(dX * scale(330) + center.x, dY * scale(330) + center.y);
            degreePath.lineTo(dX * scale(380) + center.x, dY * scale(380) + center.y);
        }
        ringPaint.setColor(Color.WHITE);
        canvas.drawPath(degreePath, ringPaint);
        path.reset();
        final float levelRadians = (float) Math.toRadians(270);
        final float dX = (float) Math.cos(levelRadians);
        final float dY = (float) Math.sin(levelRadians);
        path.moveTo(dX * scale(320) + center.x, dY * scale(320) + center.y);
        path.lineTo(dX * scale(400) + center.x, dY * scale(400) + center.y);
        ringPaint.setColor(Color.RED);
        ringPaint.setStrokeWidth(scale(9));
        canvas.drawPath(path, ringPaint);
    }

    private void drawCardinalLabels(Canvas canvas) {
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float height = metrics.bottom - metrics.top + metrics.leading;
        // The arc sits inside the 380 ends of the 30-degree marks, less one line height of
        // labelPaint and the offset: at scale 1 with a line height of 40, 380 - 40 - 5 gives 335.
        float arcRadius = scale(380) - height - scale(labelOffset);
        northPaint.setColor(Color.RED);
        northPaint.setTextSize(scale(60));
        // The four main points use size 60 (N in red, the rest in primary colour), the four
        // intermediate ones size 40 in secondary colour; 315 is up-right, so it carries NE.
        drawLabel(canvas, 270, context.getString(R.string.n_stan_for), arcRadius, northPaint);
        northPaint.setColor(primaryTextColor);
        drawLabel(canvas, 0, context.getString(R.string.e_stan_for), arcRadius, northPaint);
        drawLabel(canvas, 90, context.getString(R.string.s_stan_for), arcRadius, northPaint);
        drawLabel(canvas, 180, context.getString(R.string.w_stan_for), arcRadius, northPaint);
        northPaint.setTextSize(scale(40));
        northPaint.setColor(secondaryTextColor);
        drawLabel(canvas, 315, context.getString(R.string.ne_stan_for), arcRadius, northPaint);
        drawLabel(canvas, 45, context.getString(R.string.se_stan_for), arcRadius, northPaint);
        drawLabel(canvas, 135, context.getString(R.string.sw_stan_for), arcRadius, northPaint);
        drawLabel(canvas, 225, context.getString(R.string.nw_stan_for), arcRadius, northPaint);
    }

    /**
     * Moves the origin to the point at angle on the arc and turns it by angle + 90, so the
     * baseline runs along the arc: at 270 the turn is 360 and the text is upright, at 90 it is 180
     * and upside down.
     */
    private void drawLabel(Canvas canvas, float angle, String text, float arcRadius, Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float height = metrics.bottom - metrics.top + metrics.leading;
        final float dX = (float) Math.cos(Math.toRadians(angle));
        final float dY = (float) Math.sin(Math.toRadians(angle));
        final float cX = dX * arcRadius + center.x;
        final float cY = dY * arcRadius + center.y;
        canvas.save();
        canvas.translate(cX, cY);
        canvas.rotate(angle + 90);
        // Shifting x by half the measured width centres the text on its anchor, and y = height
        // puts it one line height inward toward the centre.
        canvas.drawText(text, -(paint.measureText(text) / 2), height, paint);
        canvas.restore();
    }

    /**
     * Each numeral is its position's bearing clockwise from north at 270, that is angle + 90 mod
     * 360: angle 300 shows 30 and 360 (east) shows 90; none is drawn at 270, where N and the red
     * stroke sit.
     */
    private void drawNumericLabels(Canvas canvas) {
        float radius = 450;
        drawDegreeLabel(canvas, 300, "30", radius);
        drawDegreeLabel(canvas, 330, "60", radius);
        drawDegreeLabel(canvas, 360, "90", radius);
        drawDegreeLabel(canvas, 30, "120", radius);
        drawDegreeLabel(canvas, 60, "150", radius);
        drawDegreeLabel(canvas, 90, "180", radius);
        drawDegreeLabel(canvas, 120, "210", radius);
        drawDegreeLabel(canvas, 150, "240", radius);
        drawDegreeLabel(canvas, 180, "270", radius);
        drawDegreeLabel(canvas, 210, "300", radius);
        drawDegreeLabel(canvas, 240, "330", radius);
    }

    private void drawDegreeLabel(Canvas canvas, float angle, String text, float radius) {
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float height = metrics.bottom - metrics.top + metrics.leading;
        final float dX = (float) Math.cos(Math.toRadians(angle));
        final float dY = (float) Math.sin(Math.toRadians(angle));
        final float cX = dX * scale(radius) + center.x;
        final float cY = dY * scale(radius) + center.y;
        canvas.save();
        canvas.translate(cX, cY);
        canvas.rotate(angle + 90);
        canvas.drawText(text, -(labelPaint.measureText(text) / 2), height, labelPaint);
        canvas.restore();
    }

    /**
     * labelPaint's size and typeface are set on every call because they follow the current scale;
     * the rest runs only on the first draw after construction or onSizeChanged.
     */
    private void initialize() {
        typeface = ResourcesCompat.getFont(context, R.font.exo);
        labelPaint.setTextSize(scale(30));
        labelPaint.setColor(primaryTextColor);
        labelPaint.setTypeface(typeface);
        if (initialized) {
            return;
        }
        northPaint.setTextSize(scale(60));
        northPaint.setTypeface(typeface);
        Shader shader = new LinearGradient(0, 0, 0, scale(500), new int[]{Color.GREEN, Color.GREEN, Color.RED, Color.RED}, null, Shader.TileMode.MIRROR);
        gradientPaint.setShader(shader);
        gradientPaint.setStrokeWidth(scale(25));
        gradientPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundColor = ContextCompat.getColor(context, com.demo.base.R.color.compass_foreground_color);
        backgroundColor = ContextCompat.getColor(context, com.demo.base.R.color.compass_background_color);
        primaryTextColor = ContextCompat.getColor(context, com.demo.base.R.color.compass_text_primary_color);
        secondaryTextColor = ContextCompat.getColor(context, com.demo.base.R.color.compass_text_secondary_color);
        accentColor = ContextCompat.getColor(context, com.demo.base.R.color.compass_accent_color);
        fillPaint.setColor(backgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        secondaryTextPaint.setColor(secondaryTextColor);
        secondaryTextPaint.setTypeface(typeface);
        primaryTextPaint.setColor(primaryTextColor);
        primaryTextPaint.setTypeface(typeface);
        initialized = true;
    }

    // Scales a value given relative to a 1000-unit square canvas.
    private float scale(float value) {
        return scale * value;
    }

    public void draw(Canvas canvas) {
        // Using the shorter side keeps the 1000-unit square inside the canvas whatever its aspect
        // ratio; for a 1080 by 1920 canvas scale is 1.08 and the centre is (540, 960).
        this.scale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000f;
        this.center = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
        this.labelOffset = scale(5);
        initialize();
        drawDial(canvas);
        // Drawn after drawDial's restore, so the marker lies over the dial and does not rotate.
        drawNorthMarker(canvas);
    }

    public String getMicroTeslaText() {
        // Truncates the field strength toward zero and appends μT, so 48.7 gives "48μT"; Locale.US
        // keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%d\u03bcT", (int) orientation.getMagneticStrength());
    }

    public String getHeadingText() {
        // Truncates the azimuth toward zero and appends a degree sign and a space, so 359.9 gives
        // "359° ".
        return (int) orientation.getAzimuth() + "\u00B0 ";
    }

    public OrientationReading getOrientation() {
        return orientation;
    }

    public String getDirectionText() {
        return DirectionFormatter.format(context, orientation.getAzimuth());
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Clears only the flag; the next draw rebuilds scale-dependent paints such as northPaint's
        // size and the gradient from the new scale.
        initialized = false;
    }
}
