/*
 * Callbacks for a Food being added, removed or changed.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import com.talnotec.female.kickboxingfitness.platform.model.Food;

public interface FoodActionListener {
    void onFoodAdded(Food food);
    void onFoodRemoved(Food food);
    void onFoodChanged(Food food);
}
