/*
 * Receives the outcome of the meal save chains, with mode selecting the reaction. Modes 0 and 2
 * get the meal list loaded after the insert, update the view model's totals for the meal's date
 * and leave the screen. Modes 1 and 3 get the error and only show a failure toast.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.util.Log;
import android.widget.Toast;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class SaveMealResultCallback implements Consumer<Object> {
    public final int mode;
    public final LogMealActivity activity;

    public SaveMealResultCallback(LogMealActivity activity, int mode) {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void accept(Object result) {
        switch(this.mode) {
            case 0:
                List meals = (List) result;
                Toast.makeText(activity, "Saved!", Toast.LENGTH_SHORT).show();
                Log.d("HAHA", "2 Add MEAL size = " + meals.size());
                // activity.meal must still be set, because its date is passed to updateTotals.
                activity.viewModel.updateTotals(meals, activity.meal.getDate());
                activity.finish();
                return;
            case 1:
                Toast.makeText(activity, "Insert Fail!", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                activity.viewModel.updateTotals((List) result, activity.meal.getDate());
                Toast.makeText(activity, "Saved!", Toast.LENGTH_SHORT).show();
                activity.onBackPressed();
                return;
            default:
                Toast.makeText(activity, "Insert Fail!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
