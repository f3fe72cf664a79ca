// Stands in for MPAndroidChart's LineChart (library not served): joins the entries of each set with a line, with circles and values at the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase {
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected boolean includeZero() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean values = valuesAllowed();
        for (DataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            YAxis axis = axisFor(set);
            path.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY(), axis);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line != null ? line.getLineWidth() : dp(1f));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);

            boolean circles = line == null || line.isDrawCirclesEnabled();
            boolean hole = line == null || line.isDrawCircleHoleEnabled();
            textPaint.setTextSize(set.getValueTextSize());
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!isVisibleX(e.getX(), 0f)) {
                    continue;
                }
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY(), axis);
                if (circles) {
                    paint.setStyle(Paint.Style.FILL);
                    // Circles take the set's own colors here, unlike MPAndroidChart's LineDataSet,
                    // which keeps separate circle colors that are set through setCircleColor.
                    paint.setColor(set.getColor(i));
                    canvas.drawCircle(x, y, dp(4f), paint);
                    if (hole) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(2f), paint);
                    }
                }
                if (values && set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getValueTextColor(i));
                    canvas.drawText(valueFormatter.getFormattedValue(e.getY()), x, y - dp(6f), textPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Entry e, DataSet set) {
        float x = toPixelX(e.getX());
        float y = toPixelY(e.getY(), axisFor(set));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(set.getHighLightColor());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
    }

    @Override
    protected float[] markerPoint(Entry e, DataSet set) {
        return new float[]{toPixelX(e.getX()), toPixelY(e.getY(), axisFor(set))};
    }
}
