/*
 * Captures List<Food> for Gson, so elements come back as Food objects.
 */
package com.talnotec.female.kickboxingfitness.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.List;

class FoodListToken extends TypeToken<List<Food>> {
}
