// Stands in for MPAndroidChart's BarLineChartBase (library not served): axes, grid, legend, dragging along x, tap selection and the marker, shared by BarChart and LineChart. There is no zooming and no fling.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    protected ChartData data;
    private Highlight highlight;
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    protected final ValueFormatter valueFormatter = new ValueFormatter();

    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean drawGridBackground;
    private int maxVisibleValueCount = 100;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float[] viewPortOffsets;

    /** The left end of the part of the x range on screen. */
    private float lowX;
    protected final RectF content = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // no zooming in this stand-in
    }

    public void setPinchZoom(boolean enabled) {
        // no zooming in this stand-in
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
        // no fling in this stand-in
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    /** Values are written on the chart only while fewer entries than this are on screen. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** The widest x range shown at once; a wider data range is dragged along. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    /** Fixed space in pixels around the plot area, instead of the space the labels need. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(ChartData data) {
        this.data = data;
        highlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        calculateAxes();
        lowX = xAxis.getAxisMinimum();
        invalidate();
    }

    public ChartData getData() {
        return data;
    }

    /** Removes all data sets and redraws the empty chart. */
    public void clearValues() {
        if (data != null) {
            data.getDataSets().clear();
            data.notifyDataChanged();
        }
        highlight = null;
        invalidate();
    }

    /** Moves the left end of the shown range to x, as far as the data allows. */
    public void moveViewToX(float x) {
        calculateAxes();
        lowX = x;
        clampLowX();
        invalidate();
    }

    public float getXChartMax() {
        calculateAxes();
        return xAxis.getAxisMaximum();
    }

    /** Half the x space an entry takes at each end of the range (bars are wider than a point). */
    protected abstract float xPadding();

    /** Whether the y range always holds 0, so that bars start from it. */
    protected abstract boolean includeZero();

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlight(Canvas canvas, Entry e, DataSet set);

    /** Screen point the marker of an entry points at. */
    protected abstract float[] markerPoint(Entry e, DataSet set);

    private void calculateAxes() {
        if (data == null || data.getEntryCount() == 0) {
            xAxis.calculate(0f, 1f);
            axisLeft.calculate(0f, 1f);
            axisRight.calculate(0f, 1f);
            return;
        }
        float pad = xPadding();
        xAxis.calculate(data.getXMin() - pad, data.getXMax() + pad);
        calculateY(axisLeft, YAxis.AxisDependency.LEFT, YAxis.AxisDependency.RIGHT);
        calculateY(axisRight, YAxis.AxisDependency.RIGHT, YAxis.AxisDependency.LEFT);
    }

    // An axis without data sets of its own takes the range of the other one.
    private void calculateY(YAxis axis, YAxis.AxisDependency own, YAxis.AxisDependency other) {
        float min = data.getYMin(own);
        float max = data.getYMax(own);
        if (Float.isNaN(min)) {
            min = data.getYMin(other);
            max = data.getYMax(other);
        }
        if (includeZero()) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        axis.calculate(min, max);
    }

    protected float visibleXRange() {
        return Math.min(visibleXRangeMaximum, xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
    }

    private void clampLowX() {
        float max = xAxis.getAxisMaximum() - visibleXRange();
        lowX = Math.max(xAxis.getAxisMinimum(), Math.min(lowX, max));
    }

    protected float toPixelX(float x) {
        return content.left + (x - lowX) / visibleXRange() * content.width();
    }

    protected float toPixelY(float y, YAxis axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return content.bottom - (y - axis.getAxisMinimum()) / range * content.height();
    }

    protected YAxis axisFor(DataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    /** Whether x, widened by margin on both sides, is on screen. */
    protected boolean isVisibleX(float x, float margin) {
        return x + margin >= lowX && x - margin <= lowX + visibleXRange();
    }

    protected boolean valuesAllowed() {
        int visible = 0;
        for (DataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (isVisibleX(set.getEntryForIndex(i).getX(), 0f)) {
                    visible++;
                }
            }
        }
        return visible < maxVisibleValueCount;
    }

    protected static float dp(float value) {
        return Utils.convertDpToPixel(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(dp(12f));
            textPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        calculateAxes();
        clampLowX();
        float[] xLabels = xAxis.computeLabels(lowX, lowX + visibleXRange());
        float[] leftLabels = axisLeft.computeLabels(axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());
        float[] rightLabels = axisRight.computeLabels(axisRight.getAxisMinimum(), axisRight.getAxisMaximum());
        layoutContent(leftLabels, rightLabels);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawGrid(canvas, xLabels, axisLeft.isEnabled() ? axisLeft : axisRight,
                axisLeft.isEnabled() ? leftLabels : rightLabels);

        int save = canvas.save();
        canvas.clipRect(content.left, 0, content.right, content.bottom);
        drawData(canvas);
        Entry selected = selectedEntry();
        if (selected != null) {
            drawHighlight(canvas, selected, data.getDataSets().get(highlight.getDataSetIndex()));
        }
        canvas.restoreToCount(save);

        drawAxes(canvas, xLabels, leftLabels, rightLabels);
        drawLegend(canvas);
        if (marker != null && selected != null && isVisibleX(selected.getX(), 0f)) {
            DataSet set = data.getDataSets().get(highlight.getDataSetIndex());
            float[] point = markerPoint(selected, set);
            marker.refreshContent(selected, highlight);
            marker.draw(canvas, point[0], point[1]);
        }
    }

    private Entry selectedEntry() {
        if (highlight == null || highlight.getDataSetIndex() >= data.getDataSets().size()) {
            return null;
        }
        return data.getDataSets().get(highlight.getDataSetIndex()).getEntryForX(highlight.getX());
    }

    private void layoutContent(float[] leftLabels, float[] rightLabels) {
        if (viewPortOffsets != null) {
            content.set(viewPortOffsets[0], viewPortOffsets[1], getWidth() - viewPortOffsets[2],
                    getHeight() - viewPortOffsets[3]);
            return;
        }
        float minOffset = dp(10f);
        float left = minOffset;
        float right = minOffset;
        float bottom = minOffset;
        if (axisLeft.isEnabled() && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += widestLabel(axisLeft, leftLabels) + axisLeft.getXOffset();
        }
        if (axisRight.isEnabled() && axisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += widestLabel(axisRight, rightLabels) + axisRight.getXOffset();
        }
        if (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            textPaint.setTextSize(xAxis.getTextSize());
            bottom += textHeight() + xAxis.getYOffset();
        }
        if (legend.isEnabled() && hasLegendEntries()) {
            bottom += legendHeight() + dp(4f);
        }
        content.set(left, minOffset, getWidth() - right, getHeight() - bottom);
    }

    private float widestLabel(YAxis axis, float[] labels) {
        textPaint.setTextSize(axis.getTextSize());
        float widest = 0f;
        for (float value : labels) {
            widest = Math.max(widest, textPaint.measureText(axis.getFormattedLabel(value)));
        }
        return widest;
    }

    private float textHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    private void drawGrid(Canvas canvas, float[] xLabels, YAxis yAxis, float[] yLabels) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.7f));
        paint.setColor(Color.rgb(220, 220, 220));
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float value : xLabels) {
                float x = toPixelX(value);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (yAxis.isEnabled() && yAxis.isDrawGridLinesEnabled()) {
            for (float value : yLabels) {
                float y = toPixelY(value, yAxis);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
    }

    private void drawAxes(Canvas canvas, float[] xLabels, float[] leftLabels, float[] rightLabels) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled()) {
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
            textPaint.setTextSize(xAxis.getTextSize());
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + xAxis.getYOffset() - textPaint.getFontMetrics().ascent
                    : content.bottom - xAxis.getYOffset() - textPaint.getFontMetrics().descent;
            for (float value : xLabels) {
                float x = toPixelX(value);
                if (x >= content.left - 1 && x <= content.right + 1) {
                    canvas.drawText(xAxis.getFormattedLabel(value), x, baseline, textPaint);
                }
            }
        }
        drawYAxis(canvas, axisLeft, leftLabels, content.left, true);
        drawYAxis(canvas, axisRight, rightLabels, content.right, false);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] labels, float lineX, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
        }
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left == outside) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            x = lineX - axis.getXOffset();
        } else {
            textPaint.setTextAlign(Paint.Align.LEFT);
            x = lineX + axis.getXOffset();
        }
        textPaint.setTextSize(axis.getTextSize());
        textPaint.setColor(axis.getTextColor());
        float centre = textHeight() / 2f - textPaint.getFontMetrics().descent;
        for (float value : labels) {
            float y = toPixelY(value, axis);
            canvas.drawText(axis.getFormattedLabel(value), x, y + centre + axis.getYOffset(), textPaint);
        }
    }

    private boolean hasLegendEntries() {
        for (DataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private float legendHeight() {
        textPaint.setTextSize(legend.getTextSize());
        return Math.max(legend.getFormSize(), textHeight());
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || !hasLegendEntries()) {
            return;
        }
        float height = legendHeight();
        float centreY = getHeight() - dp(10f) / 2f - height / 2f;
        float x = dp(10f);
        float form = legend.getFormSize();
        textPaint.setTextSize(legend.getTextSize());
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        float baselineShift = textHeight() / 2f - textPaint.getFontMetrics().descent;
        for (DataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, centreY - form / 2f, x + form, centreY + form / 2f, paint);
            x += form + dp(3f);
            canvas.drawText(label, x, centreY + baselineShift, textPaint);
            x += textPaint.measureText(label) + legend.getXEntrySpace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                if (canDrag() && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    if (canDrag()) {
                        lowX -= (event.getX() - lastX) / content.width() * visibleXRange();
                        clampLowX();
                        invalidate();
                    } else if (highlightPerDragEnabled) {
                        selectAt(event.getX(), event.getY(), false);
                    }
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    selectAt(event.getX(), event.getY(), true);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canDrag() {
        return dragEnabled && visibleXRange() < xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
    }

    // Selects the entry nearest to the touch along x (then y); a second tap on it clears the selection.
    private void selectAt(float px, float py, boolean toggle) {
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            DataSet set = data.getDataSets().get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (!isVisibleX(e.getX(), 0f)) {
                    continue;
                }
                float dx = Math.abs(toPixelX(e.getX()) - px);
                float dy = Math.abs(toPixelY(e.getY(), axisFor(set)) - py);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = e;
                    bestSet = i;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best == null) {
            return;
        }
        // Clearing the selection here calls no listener method, unlike MPAndroidChart, whose tap
        // on the highlighted value calls onNothingSelected on the selection listener.
        if (toggle && highlight != null && highlight.getDataSetIndex() == bestSet && highlight.getX() == best.getX()) {
            highlight = null;
            invalidate();
            return;
        }
        highlight = new Highlight(best.getX(), best.getY(), bestSet);
        invalidate();
        if (selectionListener != null) {
            selectionListener.onValueSelected(best, highlight);
        }
    }
}
