/*
 * Stores each nutrient of a serving as a BigDecimal, with null meaning unknown. The Double getters
 * convert through the value helper. Calories can be read two ways: getCalories keeps null for
 * unknown, while getCaloriesPerServing prefers a value set through setCaloriesPerServing, then
 * calories, then 0.
 */
package com.talnotec.female.kickboxingfitness.platform.model;

import java.math.BigDecimal;

/**
 * One serving size of a food with its nutrients. The getters give the nutrient fields as Double
 * (null when unknown) for arithmetic.
 */
public class Serving {
    public String measurementDescription;
    public BigDecimal numberOfUnits;
    public double gramWeight;
    /**
     * Boxed so that null means no value has been set; only setCaloriesPerServing fills it.
     */
    private Double caloriesPerServing;
    public BigDecimal calories;
    public BigDecimal carbohydrate;
    public BigDecimal protein;
    public BigDecimal fat;
    public BigDecimal saturatedFat;
    public BigDecimal transFat;
    public BigDecimal cholesterol;
    public BigDecimal sodium;
    public BigDecimal potassium;
    public BigDecimal fiber;
    public BigDecimal sugar;
    public BigDecimal vitaminA;
    public BigDecimal vitaminC;
    public BigDecimal calcium;
    public BigDecimal iron;

    public Serving() {
    }

    /**
     * null stays null rather than becoming 0, so callers can tell unknown from zero.
     */
    private static Double value(BigDecimal number) {
        return number == null ? null : number.doubleValue();
    }

    public String getMeasurementDescription() {
        return measurementDescription;
    }

    public BigDecimal getNumberOfUnits() {
        return numberOfUnits;
    }

    // Calories of this serving unless another value was set for it.
    public double getCaloriesPerServing() {
        // Example: with calories 150 and nothing set, the result is 150.0; after
        // setCaloriesPerServing(90) it is 90.0 whatever calories holds; with neither it is 0.
        if (caloriesPerServing != null) {
            return caloriesPerServing;
        }
        return calories == null ? 0 : calories.doubleValue();
    }

    public void setCaloriesPerServing(double caloriesPerServing) {
        this.caloriesPerServing = caloriesPerServing;
    }

    public Double getCalories() {
        return value(calories);
    }

    public Double getCarbohydrate() {
        return value(carbohydrate);
    }

    public Double getProtein() {
        return value(protein);
    }

    public Double getFat() {
        return value(fat);
    }

    public Double getSaturatedFat() {
        return value(saturatedFat);
    }

    public Double getSodium() {
        return value(sodium);
    }

    public Double getPotassium() {
        return value(potassium);
    }

    public Double getFiber() {
        return value(fiber);
    }

    public Double getVitaminA() {
        return value(vitaminA);
    }

    public Double getVitaminC() {
        return value(vitaminC);
    }

    public Double getCalcium() {
        return value(calcium);
    }

    public Double getIron() {
        return value(iron);
    }
}
