/*
 * Stands in for PageIndicatorView (com.romandanylyk:pageindicatorview, which the registry does not
 * serve): a row of page dots. The selected dot is a span that moves to the new page through the
 * first commit's RectAnimation, its far end stretching out first and its near end following.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.RectAnimation;

public class PageIndicatorView extends View implements t4.ValueController.ValueListener {
    private static final int DOT_COLOR = 0xFFBDBDBD;
    private static final int SELECTED_COLOR = 0xFF3F51B5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF span = new RectF();
    private final RectAnimation animation = new RectAnimation(this).setDuration(350);
    private final int radius;
    private final int spacing;
    private int count;
    private int selection;
    private int spanStart;
    private int spanEnd;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Colours, radius and spacing are fixed; the library's view reads them from its piv_
     * attributes, which this stub ignores.
     */
    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = Math.round(4 * density);
        spacing = Math.round(8 * density);
    }

    public void setCount(int count) {
        this.count = count;
        if (selection >= count) {
            selection = Math.max(0, count - 1);
        }
        placeSpan(selection);
        requestLayout();
    }

    public void setSelected(int position) {
        int from = centerOf(selection);
        int to = centerOf(position);
        selection = position;
        animation.end();
        if (from == to) {
            placeSpan(position);
            return;
        }
        animation.animate(from, to, radius, to > from).start();
    }

    @Override
    public void onValuesUpdated(v4.AnimatedValues values) {
        spanStart = values.getStart();
        spanEnd = values.getEnd();
        invalidate();
    }

    private void placeSpan(int position) {
        spanStart = centerOf(position) - radius;
        spanEnd = centerOf(position) + radius;
        invalidate();
    }

    private int centerOf(int position) {
        return getPaddingLeft() + radius + position * (2 * radius + spacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = count == 0 ? 0 : count * 2 * radius + (count - 1) * spacing;
        int width = getPaddingLeft() + dots + getPaddingRight();
        int height = getPaddingTop() + 2 * radius + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + radius;
        paint.setColor(DOT_COLOR);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(centerOf(i), centerY, radius, paint);
        }
        if (count > 0) {
            paint.setColor(SELECTED_COLOR);
            span.set(spanStart, centerY - radius, spanEnd, centerY + radius);
            canvas.drawRoundRect(span, radius, radius, paint);
        }
    }
}
