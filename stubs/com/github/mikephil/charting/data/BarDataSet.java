// Stands in for MPAndroidChart's BarDataSet (library not served): a series drawn as bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet {

    public BarDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
    }
}
