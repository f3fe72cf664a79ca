// Stands in for MPAndroidChart's ValueFormatter (library not served): turns axis and data values into label text.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#,##0.#");

    public String getFormattedValue(float value) {
        // MPAndroidChart returns String.valueOf(value); this stub groups thousands and keeps one
        // decimal.
        return format.format(value);
    }
}
