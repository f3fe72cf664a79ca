/*
 * Handles dialog buttons that act on one item. By action it edits or deletes a logged meal from
 * the food screen, removes a food from the log-meal screen, deletes a custom food or a favorite
 * meal, or sets a week plan's progress from a number picker. item must be the type its branch
 * casts to, and activity must be the matching screen.
 */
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

import callback.TaskCallback;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared dialog button handler carrying an extra item; {@code action} selects the screen.
 */
public final class MealDialogClickListener
implements DialogInterface.OnClickListener {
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
        switch (this.action) {
            case 0: {
                FoodActivity foodActivity = (FoodActivity) activity;
                Meal meal = (Meal) item;
                // For a meal, which is the chosen dialog entry: 0 opens LogMealActivity with the
                // meal as JSON, 1 deletes the meal, and any other index does nothing.
                if (which != 0) {
                    if (which == 1) {
                        // Delete the meal, then reload the meals of that day
                        long date = meal.getDate();
                        Long day = date;
                        int rep = meal.getRep();
                        Completable deletion = foodActivity.viewModel.repository.recipeDao.deleteMeal(day, rep);
                        Single mealNow = foodActivity.viewModel.repository.recipeDao.getMealNow(date);
                        ObjectHelper.requireNonNull(mealNow, "next is null");
                        // The delete Completable runs first, and getMealNow is subscribed only
                        // after it completes, so the reloaded meals no longer include the removed
                        // one.
                        SingleDelayWithCompletable chained = new SingleDelayWithCompletable(mealNow, deletion);
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        // The work is subscribed on the io scheduler and its result is delivered
                        // on the main thread. The result is then handed to a TaskCallback built
                        // with foodActivity and the day.
                        Single single = new SingleObserveOn(chained, scheduler).subscribeOn(Schedulers.io());
                        TaskCallback callback = new TaskCallback(23, foodActivity, day);
                        // No error consumer is supplied. ON_ERROR_MISSING forwards any failure to
                        // RxJavaPlugins' global error handler rather than to the screen.
                        Consumer onError = Functions.ON_ERROR_MISSING;
                        single.subscribe(new ConsumerSingleObserver(callback, onError));
                    }
                } else {
                    Intent intent = new Intent(foodActivity, LogMealActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("MEAL", new Gson().toJson(meal));
                    intent.putExtras(bundle);
                    foodActivity.startActivity(intent);
                }
                return;
            }
            case 1: {
                LogMealActivity logMealActivity = (LogMealActivity) activity;
                // The flag is set before the removal, so the log-meal screen knows its contents
                // changed.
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
                // The picker's current value becomes the saved progress for this category id, and
                // loadPlan then rebuilds the plan from it.
                weekActivity.prefs.setProgress(weekActivity.category.id, ((NumberPicker) item).getValue());
                weekActivity.loadPlan();
                return;
            }
        }
    }
}
