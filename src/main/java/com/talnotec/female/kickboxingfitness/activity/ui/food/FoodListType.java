/*
 * Gson type token whose subclass keeps List<Food> at runtime, so Gson can parse JSON into a typed
 * food list.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.List;

class FoodListType extends TypeToken<List<Food>> {
    public FoodListType() {
        super();
    }
}
