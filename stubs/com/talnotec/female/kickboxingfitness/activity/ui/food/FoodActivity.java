// Placeholder for the daily food log screen ui/food/FoodActivity, which no file of the first commit holds and no
// issue has written yet: only what the shared dialog listeners FoodDialogClickListener (kind 0) and
// MealDialogClickListener (kind 0) and FoodDataObserver (kind 0, its calorie chart) touch. Replace this file with
// the real screen.
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.widget.NumberPicker;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

public class FoodActivity extends i.j {
    public AppSettings settings;
    public NumberPicker caloriePicker;
    public Binding binding;
    public float totalCalories;
    public NutritionViewModel viewModel;

    public static class Binding {
        public Object calorieProgress;
        public Object calorieText;
        public Object barChart;
    }
}
