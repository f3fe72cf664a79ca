/*
 * Draws a grey rounded track with coloured rectangles laid over it end to end. setSegments sets
 * values, colors and scale together and asks for a redraw. fullScale and xOf turn a value into an
 * x inside the padding, and both onDraw and subclasses use them to place segments and extra marks.
 * Negative values count as zero everywhere.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar of coloured segments laid end to end, each as wide as its share of the total
 * (or of a larger scale), over a grey track. The bar is barHeight tall at the top of the view.
 */
public class StackedView extends View {
    /**
     * The bar height is 8dp in pixels, fixed at construction, and subclasses use it for their own
     * layout.
     */
    protected final int barHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The empty arrays mean a draw before setSegments shows only the track.
     */
    private float[] values = new float[0];
    private int[] colors = new int[0];
    private float scale;

    public StackedView(Context context) {
        this(context, null);
    }

    public StackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    /**
     * values[i] is drawn in colors[i]. scale is the value of the full width; a scale below the
     * values' sum is raised to it.
     */
    protected void setSegments(float[] values, int[] colors, float scale) {
        this.values = values;
        this.colors = colors;
        this.scale = scale;
        // The arrays are stored as given. colors must be at least as long as values, or onDraw
        // throws ArrayIndexOutOfBoundsException.
        invalidate();
    }

    /**
     * The value the full width stands for, 0 while nothing is set.
     */
    protected float fullScale() {
        float total = 0f;
        for (float value : values) {
            total += Math.max(0f, value);
        }
        // Example: values 20, 30 and -5 give a total of 50, so a scale of 40 returns 50 and a
        // scale of 80 returns 80.
        return Math.max(total, scale);
    }

    /**
     * x of a value on the bar.
     */
    protected float xOf(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float full = fullScale();
        // The value is clamped to between 0 and full before scaling, so the result stays on the
        // bar. For example, a width of 300 with full 80 and value 20 gives paddingLeft + 75. When
        // full is 0 the result is paddingLeft, which avoids dividing by zero.
        return getPaddingLeft() + (full <= 0f ? 0f : width * Math.max(0f, Math.min(full, value)) / full);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(barHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = top + barHeight;
        // A corner radius of half the height gives the track round ends, while the segments are
        // drawn as plain rectangles.
        float corner = barHeight / 2f;
        paint.setColor(Color.rgb(230, 230, 230));
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, corner, corner, paint);
        // With no positive value and no positive scale, only the empty track is drawn.
        if (fullScale() <= 0f) {
            return;
        }
        float sum = 0f;
        for (int i = 0; i < values.length; i++) {
            // Each segment starts where the previous one ended, and a zero or negative value gives
            // a rectangle with no width.
            float start = xOf(sum);
            sum += Math.max(0f, values[i]);
            paint.setColor(colors[i]);
            canvas.drawRect(start, top, xOf(sum), bottom, paint);
        }
    }
}
