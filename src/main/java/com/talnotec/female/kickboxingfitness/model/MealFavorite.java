/*
 * A saved meal with a name, a description, an energy total and a food list. setFoodList creates
 * its own list if there is none, copies the given foods into it, and then rebuilds the description
 * and energy the same way Meal does: first-serving calories times scale, plus a trailing
 * comma-space per name.
 */
package com.talnotec.female.kickboxingfitness.model;

import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.ArrayList;
import java.util.List;

public class MealFavorite {
    public String name;
    public String descriptions;
    public float energy;
    public List<Food> foods;

    public MealFavorite(String name, String descriptions, float energy, List<Food> foods) {
        this.name = name;
        this.descriptions = descriptions;
        this.energy = energy;
        this.foods = foods;
    }

    public void setFoodList(List<Food> foodList) {
        if (this.foods == null) {
            this.foods = new ArrayList<>();
        }
        this.foods.clear();
        this.foods.addAll(foodList);
        this.energy = 0;
        this.descriptions = "";
        for (Food f : foods) {
            descriptions += f.getName() + ", ";
            energy += f.scale * f.getServings().get(0).getCalories().floatValue();

        }
    }
}
