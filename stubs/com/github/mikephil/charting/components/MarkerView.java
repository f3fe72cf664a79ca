// Stands in for MPAndroidChart's MarkerView (library not served): a view drawn by the chart next to the selected value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    private final MPPointF offset = new MPPointF(0f, 0f);
    private BarLineChartBase chart;

    /** Subclasses add their own content views. */
    public MarkerView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MarkerView(Context context, int layoutResource) {
        this(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        measureAndLayout();
    }

    /** The chart the marker is kept inside of. */
    public void setChartView(BarLineChartBase chart) {
        this.chart = chart;
    }

    public MPPointF getOffset() {
        return offset;
    }

    /** Fills the marker for the selected entry; subclasses call this last to size it. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    private void measureAndLayout() {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker at the point plus its offset, moved back inside the chart where needed. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF off = getOffset();
        float x = posX + off.x;
        float y = posY + off.y;
        if (chart != null) {
            if (x + getWidth() > chart.getWidth()) {
                x = chart.getWidth() - getWidth();
            }
            if (y + getHeight() > chart.getHeight()) {
                y = chart.getHeight() - getHeight();
            }
        }
        if (x < 0) {
            x = 0;
        }
        // When the marker would start above the chart, this stub puts it at the selected point's
        // own y, whereas MPAndroidChart pins it to the top edge at 0.
        if (y < 0) {
            y = posY;
        }
        int save = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
