// Stands in for MPAndroidChart's LineDataSet (library not served): a series drawn as a line with circles.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet {
    /**
     * Starts at 1 dp, where MPAndroidChart's line width defaults to 2.5 dp.
     */
    private float lineWidth = Utils.convertDpToPixel(1f);
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    // Kept as set; this stand-in draws no filled area.
    private int fillColor;
    private int fillAlpha = 85;

    public LineDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
        fillColor = getColor(0);
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        // Taken as given; MPAndroidChart caps the width at 10 dp before converting.
        lineWidth = Utils.convertDpToPixel(width);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }
}
