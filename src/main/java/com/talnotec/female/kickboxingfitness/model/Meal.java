/*
 * Holds one meal entry (date, time string, rep value, food list and reminder flag) plus a
 * description and an energy total derived from the foods. The four-argument constructor and
 * setFoodList both rebuild those two values from the list. setEnergy and setDescriptions overwrite
 * them directly, so a later setFoodList discards any values set by hand.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.util.Log;

import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.ArrayList;
import java.util.List;

public class Meal {
    long date;
    String time;
    int rep;
    List<Food> foodList;
    String descriptions;
    float energy;
    boolean isReminder = false;

    public Meal() {
        foodList = new ArrayList<>();
        time = "08:00";
        isReminder = false;
        descriptions = "";
        energy = 0;
    }

    public long getDate() {
        return date;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public float getEnergy() {
        return energy;
    }

    public List<Food> getFoodList() {
        return foodList;
    }

    public int getRep() {
        return rep;
    }

    public String getTime() {
        return time;
    }

    public boolean isReminder() {
        return isReminder;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public void setFoodList(List<Food> foodList) {
        // Stores the caller's list itself, so later edits to that list show in getFoodList but are
        // not reflected in energy.
        this.foodList = foodList;
        this.energy = 0;
        this.descriptions = "";
        // Each food appends its name and a comma-space, and adds scale times its first serving's
        // calories. For example, Oats at scale 2 with 150 and Milk at scale 1 with 80 give 380 and
        // "Oats, Milk, ". Every food needs at least one serving with non-null calories.
        for (Food f : foodList) {
            descriptions += f.getName() + ", ";
            energy += f.scale * f.getServings().get(0).getCalories().floatValue();

        }
    }

    public void setReminder(boolean reminder) {
        isReminder = reminder;
    }

    public void setRep(int rep) {
        this.rep = rep;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Meal(long date, int rep, List<Food> foodList, String time) {
        this.date = date;
        this.foodList = foodList;
        this.rep = rep;
        this.time = time;
        isReminder = false;

        this.energy = 0;
        this.descriptions = "";
        for (Food f : foodList) {
            Log.d ("HAHA", "Food add:"+f.getName());
            descriptions += f.getName() + ", ";
            energy += f.scale * f.getServings().get(0).getCalories().floatValue();
        }
    }
}
