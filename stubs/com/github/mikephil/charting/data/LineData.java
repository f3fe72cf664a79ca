// Stands in for MPAndroidChart's LineData (library not served): the line data sets of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData {

    public LineData(DataSet... dataSets) {
        super(dataSets);
    }
}
