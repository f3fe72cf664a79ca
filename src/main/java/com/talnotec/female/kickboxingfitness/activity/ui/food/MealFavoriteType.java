/*
 * Gson type token that keeps the MealFavorite type, for parsing one favorite from JSON.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;

class MealFavoriteType extends TypeToken<MealFavorite> {
    public MealFavoriteType() {
        super();
    }
}
