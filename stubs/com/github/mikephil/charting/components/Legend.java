// Stands in for MPAndroidChart's Legend (library not served): one colored square and label per data set, in a row at the bottom left, the only layout the app asks for.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendForm {
        SQUARE
    }

    private float formSize = Utils.convertDpToPixel(8f);
    private float xEntrySpace = Utils.convertDpToPixel(6f);

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        // the only value there is
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        // the only value there is
    }

    public void setOrientation(LegendOrientation orientation) {
        // the only value there is
    }

    public void setForm(LegendForm form) {
        // the only value there is
    }

    /** Size in dp. */
    public void setFormSize(float size) {
        formSize = Utils.convertDpToPixel(size);
    }

    public float getFormSize() {
        return formSize;
    }

    /** Space between entries in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = Utils.convertDpToPixel(space);
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }
}
