/*
 * Holds the root and views of the body metrics page in final fields, set once by the constructor.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Root and views of the body metrics page: the height (cm or ft), inch and weight pickers, the unit
 * choice, and the height, inch and weight unit labels.
 */
public final class BodyMetricsBinding {
    public final View root;
    public final NumberPicker heightPicker;
    public final NumberPicker inchPicker;
    public final NumberPicker weightPicker;
    public final RadioGroup unitGroup;
    public final TextView heightUnit;
    public final TextView inchUnit;
    public final TextView weightUnit;

    /**
     * The three pickers come first, then the unit group, then the three labels in the same height,
     * inch, weight order, so each label sits beside the picker at the same place.
     */
    public BodyMetricsBinding(View root, NumberPicker heightPicker, NumberPicker inchPicker, NumberPicker weightPicker,
                              RadioGroup unitGroup, TextView heightUnit, TextView inchUnit, TextView weightUnit) {
        this.root = root;
        this.heightPicker = heightPicker;
        this.inchPicker = inchPicker;
        this.weightPicker = weightPicker;
        this.unitGroup = unitGroup;
        this.heightUnit = heightUnit;
        this.inchUnit = inchUnit;
        this.weightUnit = weightUnit;
    }
}
