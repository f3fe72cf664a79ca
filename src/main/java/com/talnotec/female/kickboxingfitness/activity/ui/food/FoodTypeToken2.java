/*
 * Subclassing TypeToken captures Food as a concrete type that Gson can deserialize into.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

class FoodTypeToken2
extends TypeToken<Food> {
    public FoodTypeToken2() {
    }
}
