/*
 * Handles the buttons of LogMealActivity, with mode choosing the action: save the meal, offer to
 * save the food list as a favorite, open a time picker on the meal time, close, or store the
 * edited favorite. Every action works on the activity's shared state: meal, editMeal, dataChanged
 * and viewModel.foodsLiveData, whose current list is what gets saved. Saving runs the database
 * work on an I/O thread and reports back through SaveMealResultCallback on the main thread.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.female.kickboxingfitness.R;

import app.ui.click.ReminderTimeListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class LogMealClickListener implements View.OnClickListener {
    public final int mode;
    public final LogMealActivity activity;

    public LogMealClickListener(LogMealActivity activity, int mode) {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        switch(this.mode) {
            case 0:
                // Reset because the food list is about to be saved; the scale listeners set it
                // back to true on any later change.
                activity.dataChanged = false;
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(activity).a(bundle, "click_done_scr_log_meal");
                activity.meal.setFoodList(activity.viewModel.foodsLiveData.getValue());
                // insertMeal completes first, and then getMealNow is queried with the meal's date.
                // subscribeOn moves both onto an I/O thread wherever it sits in the chain, and
                // observeOn delivers the result to SaveMealResultCallback mode 0, or the error to
                // mode 1, on the main thread.
                activity.viewModel.repository.recipeDao.insertMeal(activity.meal)
                        .andThen(activity.viewModel.repository.recipeDao.getMealNow(activity.meal.getDate()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SaveMealResultCallback(activity, 0), new SaveMealResultCallback(activity, 1));
                return;
            case 1:
                FirebaseAnalytics.getInstance(activity).a(new Bundle(), "click_save_scr_log_meal");
                // getValue must not be null here; an empty list shows only the error toast and no
                // dialog.
                if (activity.viewModel.foodsLiveData.getValue().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.error_no_food), Toast.LENGTH_SHORT).show();
                }
                else {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(activity.getString(R.string.title_save_favorite));
                    final EditText input = new EditText(activity);
                    // Pre-fills the name with the meal's entry in mealNames, so meal.getRep() must
                    // be a valid index into that array.
                    input.setText(activity.mealNames[activity.meal.getRep()]);
                    LinearLayout layout = new LinearLayout(activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    params.setMargins(10, 10, 10, 30);
                    input.setLayoutParams(params);
                    layout.addView(input);
                    builder.setView(layout);
                    // The builder's listener does nothing; once the dialog is shown,
                    // DialogShowListener replaces the button's click handling.
                    builder.setPositiveButton(activity.getString(R.string.lb_ok), new DialogDismissListener(0));
                    builder.setNegativeButton(activity.getString(R.string.lb_cancel), null);
                    final AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new DialogShowListener(activity, dialog, input));
                    dialog.show();
                }
                return;
            case 2:
                // Expects hour and minute separated by a colon, so "18:45" gives hour 18 and
                // minute 45; a value without a colon, or with non-numeric parts, throws.
                String[] times = activity.meal.getTime().split(":");
                TimePickerDialog timeDialog = new TimePickerDialog(activity,
                            new ReminderTimeListener(activity, 1),
                            Integer.parseInt(times[0]), Integer.parseInt(times[1]), true);
                timeDialog.show();
                return;
            case 3:
                activity.finish();
                return;
            default:
                // The default mode stores the current food list in editMeal, which must be
                // non-null, saves it through saveFavorite, and then closes the screen.
                bundle = new Bundle();
                FirebaseAnalytics.getInstance(activity).a(bundle, "click_save_favorite_scr_log_meal");
                activity.editMeal.setFoodList(activity.viewModel.foodsLiveData.getValue());
                activity.viewModel.repository.saveFavorite(activity.editMeal);
                activity.finish();
                return;
        }
    }
}
