// Stands in for MPAndroidChart's BarEntry (library not served): an x/y entry of a bar data set.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
