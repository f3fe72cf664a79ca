/*
 * Handles taps on meal rows from MealAdapter. Mode 0 logs the tap with the meal's time and
 * getRep() value, then opens LogMealActivity with the meal passed as JSON under "MEAL". Any other
 * mode shows an options dialog titled with the meal's name. The dialog builder is kept in the
 * activity's optionsDialog field, and the chosen item goes to MealDialogClickListener.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.Meal;

public final class MealClickListener implements View.OnClickListener {
    public final int mode;
    public final MealAdapter adapter;
    public final Meal meal;

    public MealClickListener(MealAdapter adapter, Meal meal, int mode) {
        this.mode=mode;
        this.adapter=adapter;
        this.meal=meal;
    }

    @Override
    public final void onClick(View v) {
        switch(this.mode) {
            case 0:
                Context context = this.adapter.activity;
                Bundle bundle = new Bundle();
                bundle.putString("time", meal.getTime());
                bundle.putInt("meal", meal.getRep());
                FirebaseAnalytics.getInstance(context).a(bundle, "click_meal_detail_scr_food");

                Intent myIntent = new Intent(adapter.activity, LogMealActivity.class);
                Bundle mBundle = new Bundle();
                // The meal travels as a Gson string in the Intent extras, and the receiving screen
                // must read it under the same key.
                mBundle.putString("MEAL", new Gson().toJson(meal));
                myIntent.putExtras(mBundle);
                context.startActivity(myIntent);
                return;
            default:
                // Item order matters: the dialog passes the clicked index, 0 for edit and 1 for
                // delete, to MealDialogClickListener.
                final String[] items = new String[]{
                    this.adapter.activity.getString(R.string.lb_edit),
                    this.adapter.activity.getString(R.string.del)
                };
                this.adapter.activity.optionsDialog =
                        new MaterialAlertDialogBuilder(this.adapter.activity);
                // meal.getRep() must be a valid index into the activity's mealNames.
                final String mealName = this.adapter.activity.mealNames[meal.getRep()];
                this.adapter.activity.optionsDialog.setTitle(mealName);
                final MaterialAlertDialogBuilder builder = this.adapter.activity.optionsDialog;
                DialogInterface.OnClickListener dialogClickListener = new MealDialogClickListener(adapter.activity, meal, 0);
                builder.setItems(items, dialogClickListener);
                builder.show();
                return;
        }
    }
}
