// Placeholder for the my-foods screen ui/food/MyFoodActivity.kt, which is not yet in the build: only what the
// shared dialog listener MealDialogClickListener (kinds 2, 3) touches. Delete this file when MyFoodActivity.kt joins.
package com.talnotec.female.kickboxingfitness.activity.ui.food;

public class MyFoodActivity extends i.j {
    public NutritionViewModel viewModel;
}
