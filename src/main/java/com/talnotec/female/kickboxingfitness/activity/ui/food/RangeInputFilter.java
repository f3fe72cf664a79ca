/*
 * Blocks edits that would leave a field holding anything other than a number between 0 and a given
 * maximum, with both bounds included.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Nullable;

public final class RangeInputFilter implements InputFilter {

    public final float minValue, maxValue;

    public RangeInputFilter(String maxString) {
        this.minValue = Float.parseFloat("0");
        this.maxValue = Float.parseFloat(maxString);
    }

    @Nullable
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would be after the edit. For example, "12" plus a typed "5" with a
        // maximum of 100 gives 125, which is rejected.
        try {
            float input = Float.parseFloat(dest.subSequence(0, dstart)
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()));
            if (isInRange(minValue, maxValue, input))
                return null;
        } catch (NumberFormatException nfe) { }

        // Unparsable results are also rejected here. A deletion still goes through, because its
        // source is already empty.
        return "";
    }

    private boolean isInRange(float from, float to, float value) {
        return to > from ? value >= from && value <= to : value >= to && value <= from ;
    }
}
