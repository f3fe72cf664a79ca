// Placeholder for the diet-day screen activity/MealDetailActivity, which no file of the first commit holds and no
// issue has written yet: only what the shared dialog listener FoodDialogClickListener (kind 2) touches. Replace
// this file with the real screen.
package com.talnotec.female.kickboxingfitness.activity;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

public class MealDetailActivity extends i.j {
    public AppSettings settings;
    public int day_number;
}
