/*
 * Wires SetGoalActivity's number picker and first-day spinner to their layout views and routes
 * btn_save clicks to saveGoal. It throws if any id is missing or has the wrong type. unbind is
 * empty.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class SetGoalActivity_ViewBinding implements Unbinder {
    public View btnSave;

    public SetGoalActivity_ViewBinding(SetGoalActivity target, View source) {
        target.npkWeekGoal = Utils.castView(Utils.findRequiredView(source, R.id.npkWeekGoal, "field 'npkWeekGoal'"), R.id.npkWeekGoal, "field 'npkWeekGoal'", NumberPicker.class);
        target.spFirstDayOfWeek = Utils.castView(Utils.findRequiredView(source, R.id.spFirstDayOfWeek, "field 'spFirstDayOfWeek'"), R.id.spFirstDayOfWeek, "field 'spFirstDayOfWeek'", Spinner.class);
        // The button is found only to attach the listener, so the activity has no field for it.
        btnSave = Utils.findRequiredView(source, R.id.btn_save, "method 'saveGoal'");
        // Debouncing drops extra clicks until the pending one is posted, so a double tap cannot
        // save and finish twice.
        btnSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.saveGoal();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
