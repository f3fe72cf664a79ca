/*
 * Holds one day's nutrient totals, tagged with a long date value, as a mutable bean with one
 * getter and one setter per nutrient. The constructor sets the date and zeroes four of the totals.
 * The remaining floats also start at Java's default of zero, so a new DayMeal reports zero for
 * every nutrient until its setters are called.
 */
package com.talnotec.female.kickboxingfitness.model;

public class DayMeal {
    /**
     * Kept exactly as given; no unit, epoch or rounding rule is applied here.
     */
    private long date;
    private float day_carbon;
    private float day_fat;
    private float day_protein;
    /**
     * Several nutrients share one declaration; each is a bare float with no range check, so
     * negative or NaN totals are stored unchanged.
     */
    private float day_energy, day_fiber, day_sodium, day_potassium, day_calcium, day_iron, day_saturated_fat, day_vitamin_a, day_vitamin_c;

    public DayMeal(long date) {
        this.date = date;
        // These explicit zeroes repeat the field defaults, so removing them would change nothing
        // at run time.
        this.day_carbon = 0;
        this.day_fat = 0;
        this.day_protein = 0;
        this.day_energy = 0;

    }

    public long getDate() {
        return date;
    }

    public float getDay_calcium() {
        return day_calcium;
    }

    public float getDay_carbon() {
        return day_carbon;
    }

    public float getDay_energy() {
        return day_energy;
    }

    public float getDay_fat() {
        return day_fat;
    }

    public float getDay_fiber() {
        return day_fiber;
    }

    public float getDay_iron() {
        return day_iron;
    }

    public float getDay_potassium() {
        return day_potassium;
    }

    public float getDay_protein() {
        return day_protein;
    }

    public float getDay_saturated_fat() {
        return day_saturated_fat;
    }

    public float getDay_sodium() {
        return day_sodium;
    }

    public float getDay_vitamin_a() {
        return day_vitamin_a;
    }

    public float getDay_vitamin_c() {
        return day_vitamin_c;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDay_calcium(float day_calcium) {
        this.day_calcium = day_calcium;
    }

    public void setDay_carbon(float day_carbon) {
        this.day_carbon = day_carbon;
    }

    public void setDay_energy(float day_energy) {
        this.day_energy = day_energy;
    }

    public void setDay_fat(float day_fat) {
        this.day_fat = day_fat;
    }

    public void setDay_fiber(float day_fiber) {
        this.day_fiber = day_fiber;
    }

    public void setDay_iron(float day_iron) {
        this.day_iron = day_iron;
    }

    public void setDay_potassium(float day_potassium) {
        this.day_potassium = day_potassium;
    }

    public void setDay_protein(float day_protein) {
        this.day_protein = day_protein;
    }

    public void setDay_saturated_fat(float day_saturated_fat) {
        this.day_saturated_fat = day_saturated_fat;
    }

    public void setDay_sodium(float day_sodium) {
        this.day_sodium = day_sodium;
    }

    public void setDay_vitamin_a(float day_vitamin_a) {
        this.day_vitamin_a = day_vitamin_a;
    }

    public void setDay_vitamin_c(float day_vitamin_c) {
        this.day_vitamin_c = day_vitamin_c;
    }
}
