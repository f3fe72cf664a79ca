// Stands in for MPAndroidChart's BarChart (library not served): draws each entry as a bar from 0, with its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private final RectF bar = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the full height of each bar's column in grey behind it. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Values above the bars, or else inside their top. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    private float barWidth() {
        return data instanceof BarData ? ((BarData) data).getBarWidth() : 0.85f;
    }

    @Override
    protected float xPadding() {
        // Always pads by half a bar, while MPAndroidChart pads the x range this way only after
        // setFitBars(true).
        return barWidth() / 2f;
    }

    @Override
    protected boolean includeZero() {
        return true;
    }

    private RectF barRect(Entry e, YAxis axis) {
        float half = barWidth() / 2f;
        float top = toPixelY(Math.max(e.getY(), 0f), axis);
        float bottom = toPixelY(Math.min(e.getY(), 0f), axis);
        bar.set(toPixelX(e.getX() - half), top, toPixelX(e.getX() + half), bottom);
        return bar;
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean values = valuesAllowed();
        float half = barWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (DataSet set : data.getDataSets()) {
            YAxis axis = axisFor(set);
            textPaint.setTextSize(set.getValueTextSize());
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!isVisibleX(e.getX(), half)) {
                    continue;
                }
                RectF r = barRect(e, axis);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(r.left, content.top, r.right, content.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(r, paint);
                if (values && set.isDrawValuesEnabled()) {
                    float y;
                    if (e.getY() >= 0) {
                        // The value sits 4 dp from the bar end, while MPAndroidChart's bar
                        // renderer uses 4.5 dp.
                        y = drawValueAboveBar ? r.top - dp(4f) - metrics.descent : r.top + dp(4f) - metrics.ascent;
                    } else {
                        y = drawValueAboveBar ? r.bottom + dp(4f) - metrics.ascent : r.bottom - dp(4f) - metrics.descent;
                    }
                    textPaint.setColor(set.getValueTextColor(i));
                    canvas.drawText(valueFormatter.getFormattedValue(e.getY()), r.centerX(), y, textPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Entry e, DataSet set) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getHighLightColor());
        // Alpha is fixed at 120, while the real chart takes each data set's highlight alpha, which
        // only defaults to 120.
        paint.setAlpha(120);
        canvas.drawRect(barRect(e, axisFor(set)), paint);
        paint.setAlpha(255);
    }

    @Override
    protected float[] markerPoint(Entry e, DataSet set) {
        RectF r = barRect(e, axisFor(set));
        return new float[]{r.centerX(), e.getY() >= 0 ? r.top : r.bottom};
    }
}
