/*
 * Gson type token that keeps the Food type, for parsing a single food from JSON.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

class FoodType extends TypeToken<Food> {
    public FoodType() {
        super();
    }
}
