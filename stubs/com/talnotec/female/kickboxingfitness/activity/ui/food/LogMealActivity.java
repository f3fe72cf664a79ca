// Placeholder for the log-meal screen ui/food/LogMealActivity.kt, which is not yet in the build: only what the
// shared dialog listener MealDialogClickListener (kind 1) and DietAdapter's food-row listeners (FoodLongClickListener,
// ScaleDownClickListener) touch. Delete this file when LogMealActivity.kt joins.
package com.talnotec.female.kickboxingfitness.activity.ui.food;

public class LogMealActivity extends i.j {
    public boolean dataChanged;
    public NutritionViewModel viewModel;

    public void showConfirmDialog(com.talnotec.female.kickboxingfitness.platform.model.Food food) {
        throw new UnsupportedOperationException("placeholder");
    }
}
