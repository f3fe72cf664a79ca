package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity;
import com.talnotec.female.kickboxingfitness.model.Meal;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.utils.RecipeDao;

import callback.TaskCallback;

/**
 * Shared dialog button handler carrying an extra item; {@code action} selects the screen.
 */
public final class MealDialogClickListener
implements DialogInterface.OnClickListener {
    /**
     * action 0 handles the meal options on FoodActivity, 1 removes a food in LogMealActivity, 2
     * and 3 delete a food or a favorite in MyFoodActivity, other values apply a NumberPicker to
     * the plan. item's type must match the action.
     */
    public final int action;
    public final AppCompatActivity activity;
    public final Object item;

    public MealDialogClickListener(AppCompatActivity activity, Object item, int action) {
        this.action = action;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object item = this.item;
        AppCompatActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                FoodActivity foodActivity = (FoodActivity) activity;
                Meal meal = (Meal) item;
                // which is the chosen option's index: 0 opens the meal for editing, 1 deletes it,
                // any other index does nothing.
                if (which != 0) {
                    if (which == 1) {
                        // Delete the meal, then reload the meals of that day
                        long date = meal.getDate();
                        Long day = date;
                        // The meal's date and rep together select the rows to delete.
                        int rep = meal.getRep();
                        U7.a deletion = ((RecipeDao) foodActivity.viewModel.repository.recipeDao).deleteMeal(day, rep);
                        U7.i_2 mealNow = ((RecipeDao) foodActivity.viewModel.repository.recipeDao).getMealNow(date);
                        a8.b_2.a(mealNow, "next is null");
                        f8.c_2 chained = new f8.c_2(mealNow, deletion, 0);
                        V7.e_2 scheduler = V7.b_2.a();
                        U7.i_2 single = new f8.c_2(chained, scheduler, 1).c(j8.f_2.b);
                        TaskCallback callback = new TaskCallback(23, foodActivity, day);
                        u7.a onError = a8.b_2.c;
                        single.a(new b8.a(1, callback, onError));
                    }
                } else {
                    Intent intent = new Intent(foodActivity, LogMealActivity.class);
                    Bundle bundle = new Bundle();
                    // The meal travels as JSON under "MEAL", so the receiving screen must parse
                    // the same Meal shape.
                    bundle.putString("MEAL", new Gson().toJson(meal));
                    intent.putExtras(bundle);
                    foodActivity.startActivity(intent);
                }
                return;
            }
            case 1: {
                LogMealActivity logMealActivity = (LogMealActivity) activity;
                // The screen is flagged as changed before the food is removed.
                logMealActivity.dataChanged = true;
                logMealActivity.viewModel.removeFood((Food) item);
                return;
            }
            case 2: {
                ((MyFoodActivity) activity).viewModel.repository.deleteFood((Food) item);
                return;
            }
            case 3: {
                ((MyFoodActivity) activity).viewModel.repository.deleteMealFavorite((MealFavorite) item);
                return;
            }
            default: {
                WeekActivity weekActivity = (WeekActivity) activity;
                // Progress takes the picker's value at the moment of the click.
                weekActivity.prefs.setPlanProgress(weekActivity.category.id, ((NumberPicker) item).getValue());
                weekActivity.loadPlan();
                return;
            }
        }
    }
}
