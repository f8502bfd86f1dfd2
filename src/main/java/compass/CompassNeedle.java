/*
 * Draws a dark disc around the centre, a small white cross shifted sideways by roll and vertically
 * by pitch of the held OrientationReading, and a fixed full-length crosshair over both. Each draw
 * recomputes scale and centre from the shorter canvas side, loads theme colours once through
 * loadColors, then paints through drawNeedle. getNeedlePoints recomputes the same two offsets for
 * callers, and onSizeChanged makes the next draw reload colours.
 */
package compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import androidx.core.content.ContextCompat;

import com.demo.base.R;

import sensor.OrientationReading;

public class CompassNeedle {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OrientationReading orientation = new OrientationReading();
    private final Path path = new Path();
    private Context context;
    private float scale;
    private Point center;
    private float strokeWidth;
    private int accentColor;
    private int foregroundColor;
    private int primaryTextColor;
    private int secondaryTextColor;
    private int backgroundColor;
    private boolean colorsLoaded = false;

    public CompassNeedle(Context context) {
        this.context = context;
    }

    private void drawNeedle(Canvas canvas) {
        float needleLength = scale(470);
        paint.setColor(Color.parseColor("#232222"));
        paint.setStyle(Paint.Style.FILL);
        // The disc radius is two thirds of the 470-unit half-length, about 313 units, so the fixed
        // crosshair reaches past the disc edge.
        canvas.drawCircle(center.x, center.y, 0.6666667f * needleLength, paint);
        paint.setColor(primaryTextColor);
        paint.setStyle(Paint.Style.FILL);
        final float degrees = orientation.getPitch();
        final double radians0 = Math.toRadians(90 - orientation.getRoll());
        // cos(90 - roll) equals sin(roll), so the offset is sin(roll) × 370 units: roll 30 gives
        // 185, subtracted from center.x so the cross moves left; roll 0 keeps it centred and ±90
        // reaches the 370 limit.
        final float dY0 = (float) Math.cos(radians0) * scale(370);
        final double radians = Math.toRadians(90 - degrees);
        // Pitch uses the same formula but is added to center.y, so positive pitch moves the cross
        // down the screen.
        final float dY = (float) Math.cos(radians) * scale(370);
        // Each arm of the moving cross spans 94 units either side of its centre.
        final float s = needleLength / 5;
        path.reset();
        path.moveTo(center.x - dY0 - s, center.y + dY);
        path.lineTo(center.x - dY0 + s, center.y + dY);
        path.moveTo(center.x - dY0, center.y + dY - s);
        path.lineTo(center.x - dY0, center.y + dY + s);
        paint.setShadowLayer(scale(3), 0f, 0f, Color.BLACK);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(scale(5));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        // Drawn after the moving cross, the fixed crosshair in secondary colour lies on top where
        // they meet.
        path.reset();
        path.moveTo(center.x - needleLength, center.y);
        path.lineTo(center.x + needleLength, center.y);
        path.moveTo(center.x, center.y - needleLength);
        path.lineTo(center.x, center.y + needleLength);
        paint.setShadowLayer(scale(3), 0f, 0f, Color.BLACK);
        paint.setColor(secondaryTextColor);
        paint.setStrokeWidth(scale(5));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    private void loadColors() {
        if (colorsLoaded) {
            return;
        }
        foregroundColor = ContextCompat.getColor(context, R.color.compass_foreground_color);
        backgroundColor = ContextCompat.getColor(context, R.color.compass_background_color);
        primaryTextColor = ContextCompat.getColor(context, R.color.compass_text_primary_color);
        secondaryTextColor = ContextCompat.getColor(context, R.color.compass_text_secondary_color);
        accentColor = ContextCompat.getColor(context, R.color.compass_accent_color);
        paint.setStrokeCap(Paint.Cap.ROUND);
        colorsLoaded = true;
    }

    // Scales a value given relative to a 1000-unit square canvas.
    private float scale(float value) {
        return scale * value;
    }

    public void draw(Canvas canvas) {
        this.scale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000f;
        this.center = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
        this.strokeWidth = scale(5);
        loadColors();
        drawNeedle(canvas);
    }

    public OrientationReading getOrientation() {
        return orientation;
    }

    /**
     * Returns {roll offset, pitch offset} in pixels relative to the centre, using the scale from
     * the latest draw; before any draw scale is 0, so both are 0.
     */
    public float[] getNeedlePoints() {
        final float degrees = orientation.getPitch();
        final double radians0 = Math.toRadians(90 - orientation.getRoll());
        final float dY0 = (float) Math.cos(radians0) * scale(370);
        final double radians = Math.toRadians(90 - degrees);
        final float dY = (float) Math.cos(radians) * scale(370);
        return new float[]{dY0, dY};
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Makes the next draw read the colours and set the stroke cap again.
        colorsLoaded = false;
    }
}
