/*
 * Pairs a DayMeal with an untyped item list; both fields start null.
 */
package com.talnotec.female.kickboxingfitness.model;

import java.util.ArrayList;

public final class DayMealData {
    public DayMeal dayMeal;
    public ArrayList items;
}
