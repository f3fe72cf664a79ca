package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.talnotec.female.kickboxingfitness.activity.DietActivity;
import com.talnotec.female.kickboxingfitness.activity.MealDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WorkoutActivity;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * Shared dialog button handler; {@code action} selects which screen's confirmation it serves.
 */
public final class FoodDialogClickListener
implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * action picks the branch: 0 calorie target, 1 diet reset, 2 meal done, 3 history clear, 4
     * reminder flag, 6 custom workout delete, any other value plan reset. Each branch casts activity
     * to its own screen type, so the pair passed in must match or the click throws ClassCastException.
     */
    public final int action;
    public final AppCompatActivity activity;
    // The row the confirmed action is about (kind 6: the custom workout's id).
    public final int value;

    public FoodDialogClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
        this.value = 0;
    }

    public FoodDialogClickListener(AppCompatActivity activity, int value, int action) {
        this.action = action;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                // Save the picked calorie target and refresh the progress display
                FoodActivity foodActivity = (FoodActivity) activity;
                AppSettings settings = foodActivity.settings;
                int calories = foodActivity.caloriePicker.getValue();
                SharedPreferences.Editor editor = settings.editor;
                editor.putInt("TARGET_CALORIES", calories);
                // The target is written before the label below is rebuilt, because that label
                // reads the target back through settings.
                editor.commit();
                ((ProgressBar) foodActivity.binding.calorieProgress).setProgress((int) foodActivity.totalCalories);
                ((TextView) foodActivity.binding.calorieText)
                        .setText(String.format("%.0f/%d Cal", Float.valueOf(foodActivity.totalCalories),
                        Integer.valueOf(foodActivity.settings.getTargetCalories())));
                return;
            }
            case 1: {
                // Reset the done state of every diet day
                DietActivity dietActivity = (DietActivity) activity;
                AppSettings settings = dietActivity.prefs;
                // Clears indices 0 through 30 inclusive, which is 31 calls. That covers the day
                // numbers 1 to 30 shown in the diet list.
                for (int day = 0; day <= 30; day++) {
                    settings.setDietDone(day, false);
                }
                // Called directly so the screen reloads the cleared state without leaving.
                dietActivity.onRestart();
                return;
            }
            case 2: {
                MealDetailActivity mealDetailActivity = (MealDetailActivity) activity;
                // The day is marked done before going back, so the diet list shows it as done when
                // it binds again.
                mealDetailActivity.settings.setDietDone(mealDetailActivity.dayNumber, true);
                mealDetailActivity.onBackPressed();
                return;
            }
            case 3: {
                ((HistoryActivity) activity).viewModel.settings.clearHistory();
                return;
            }
            case 4: {
                SharedPreferences.Editor editor = ((PreviewActivity) activity).prefs.editor;
                editor.putBoolean("FIRST_REMIND", false);
                editor.commit();
                return;
            }
            case 6: {
                // Delete confirmed on my workouts: the row goes and the list reloads.
                MyWorkoutActivity workouts = (MyWorkoutActivity) activity;
                workouts.workoutManager.database.delete("my_workout", "id = ?", new String[]{String.valueOf(value)});
                workouts.setupRecyclerView();
                return;
            }
            default: {
                WeekActivity weekActivity = (WeekActivity) activity;
                // Progress is reset to 0 before the plan reloads, so the reload sees the cleared
                // value.
                weekActivity.prefs.setProgress(weekActivity.category.id, 0);
                weekActivity.loadPlan();
                return;
            }
        }
    }

    /**
     * Dismissal, by action: 1 the player's quit question closed (answered or not): the workout's
     * pause ends.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.action) {
            case 1:
                ((WorkoutActivity) this.activity).viewModel.postFlag(false);
                return;
            default:
                return;
        }
    }
}
