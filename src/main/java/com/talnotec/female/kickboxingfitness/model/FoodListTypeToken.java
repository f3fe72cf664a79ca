package com.talnotec.female.kickboxingfitness.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.List;

/**
 * Same captured type as FoodListToken, used for serializing food lists.
 */
class FoodListTypeToken extends TypeToken<List<Food>> {
}
