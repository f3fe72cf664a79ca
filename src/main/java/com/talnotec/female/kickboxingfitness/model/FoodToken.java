/*
 * Gson type token for a single Food object.
 */
package com.talnotec.female.kickboxingfitness.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

class FoodToken extends TypeToken<Food> {
}
