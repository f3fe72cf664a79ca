// Stands in for MPAndroidChart's BarData (library not served): bar data sets and the bar width in x units.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData {
    private float barWidth = 0.85f;

    public BarData(List<? extends DataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
