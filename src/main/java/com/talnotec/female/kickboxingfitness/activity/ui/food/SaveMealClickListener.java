/*
 * Dialog button handler for LogMealActivity: mode 0 saves, and any other mode leaves through
 * onBackPressed without saving. Saving writes the current food list into whichever of meal and
 * editMeal is non-null. If both are set, both are saved.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.DialogInterface;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SaveMealClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LogMealActivity activity;

    public SaveMealClickListener(LogMealActivity activity, int mode) {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch(this.mode) {
            case 0:
                activity.dataChanged = false;
                if (activity.meal != null) {
                    activity.meal.setFoodList(activity.viewModel.foodsLiveData.getValue());
                    // Uses the same insert-then-getMealNow chain as the done button, but results
                    // go to SaveMealResultCallback modes 2 and 3, where success ends with
                    // onBackPressed.
                    activity.viewModel.repository.recipeDao.insertMeal(activity.meal)
                           .andThen(activity.viewModel.repository.recipeDao.getMealNow(activity.meal.getDate()))
                           .observeOn(AndroidSchedulers.mainThread())
                                   .subscribeOn(Schedulers.io())
                           .subscribe(new SaveMealResultCallback(activity, 2), new SaveMealResultCallback(activity, 3));
                }

                if (activity.editMeal != null) {
                    activity.editMeal.foods = activity.viewModel.foodsLiveData.getValue();
                    activity.viewModel.repository.saveFavorite(activity.editMeal);
                    activity.finish();
                }
                return;
            default:
                // Cleared before going back, so any dataChanged check made during back handling
                // sees no pending change.
                activity.dataChanged = false;
                activity.onBackPressed();
                return;
        }
    }
}
