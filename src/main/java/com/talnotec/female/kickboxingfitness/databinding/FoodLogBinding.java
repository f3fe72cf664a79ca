/*
 * Holds the views of the daily food log as plain View fields with no constructor, so each is null
 * until the screen sets it.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;

/**
 * Views of the daily food log (activity_food). The screen's helpers cast the views they use.
 */
public final class FoodLogBinding {
    public View root;
    public View calorieProgress;
    public View calorieText;
    public View targetButton;
    public View learnMoreButton;
    public View barChart;
    public View mealList;
    public View myFoodButton;
}
