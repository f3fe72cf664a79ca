// Stands in for MPAndroidChart's ChartData (library not served): the data sets a chart shows and their bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData {
    private final List<DataSet> dataSets;
    private float xMin;
    private float xMax;

    public ChartData(DataSet... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public ChartData(List<? extends DataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    /** The live list: changes to it show after notifyDataChanged. */
    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (DataSet set : dataSets) {
            if (set.getEntryCount() > 0) {
                xMin = Math.min(xMin, set.getXMin());
                xMax = Math.max(xMax, set.getXMax());
            }
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (DataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /** Lowest y of the sets on the given axis, or NaN when none has entries. */
    public float getYMin(YAxis.AxisDependency dependency) {
        // Stays NaN when no set on this axis has entries; MPAndroidChart's ChartData instead falls
        // back to the other axis's minimum.
        float min = Float.NaN;
        for (DataSet set : dataSets) {
            if (set.getAxisDependency() == dependency && set.getEntryCount() > 0) {
                min = Float.isNaN(min) ? set.getYMin() : Math.min(min, set.getYMin());
            }
        }
        return min;
    }

    /** Highest y of the sets on the given axis, or NaN when none has entries. */
    public float getYMax(YAxis.AxisDependency dependency) {
        // Stays NaN when no set on this axis has entries; MPAndroidChart falls back to the other
        // axis's maximum.
        float max = Float.NaN;
        for (DataSet set : dataSets) {
            if (set.getAxisDependency() == dependency && set.getEntryCount() > 0) {
                max = Float.isNaN(max) ? set.getYMax() : Math.max(max, set.getYMax());
            }
        }
        return max;
    }

    /** Size in dp, for every data set. */
    public void setValueTextSize(float size) {
        for (DataSet set : dataSets) {
            set.setValueTextSize(size);
        }
    }
}
