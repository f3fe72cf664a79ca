/*
 * Gson type token that keeps the Meal type, for parsing one meal from JSON.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.model.Meal;

class MealType extends TypeToken<Meal> {
    public MealType() {
        super();
    }
}
