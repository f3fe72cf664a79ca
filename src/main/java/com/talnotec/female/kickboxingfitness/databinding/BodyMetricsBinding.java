package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Root and views of the body metrics page: b height (cm or ft), c inches, d weight, e the unit
 * choice; a, f and z are the height, inch and weight unit labels.
 */
public final class BodyMetricsBinding {
    public final View root;
    public final NumberPicker b;
    public final NumberPicker c;
    public final NumberPicker d;
    public final RadioGroup e;
    public final TextView a;
    public final TextView f;
    public final TextView z;

    public BodyMetricsBinding(View root, NumberPicker heightPicker, NumberPicker inchPicker, NumberPicker weightPicker,
                              RadioGroup unitGroup, TextView heightLabel, TextView inchLabel, TextView weightLabel) {
        this.root = root;
        this.b = heightPicker;
        this.c = inchPicker;
        this.d = weightPicker;
        this.e = unitGroup;
        this.a = heightLabel;
        this.f = inchLabel;
        this.z = weightLabel;
    }
}
