// Placeholder for the food detail screen ui/food/FoodDetailActivity.kt (food area), which is not yet in the build: only the type that the shared ad callback ActivityFinishTask (kind 1) casts to. Delete this file when FoodDetailActivity.kt joins.
package com.talnotec.female.kickboxingfitness.activity.ui.food;

public class FoodDetailActivity extends appcompat.AppCompatActivity {
}
