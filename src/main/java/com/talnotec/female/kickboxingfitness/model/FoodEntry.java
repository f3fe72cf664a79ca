/*
 * A plain row of a nutrient list: a name with its unit and text, three labelled parts for a
 * stacked bar, and the amount eaten and bar value, which callers fill in later.
 */
package com.talnotec.female.kickboxingfitness.model;

/**
 * One row of a nutrient list: a name with its unit and per-100 g text, three labelled parts for
 * the stacked bar, the amount eaten and the bar value.
 */
public class FoodEntry {
    public String name;
    public String unit;
    public String nutrients;
    public String firstLabel;
    public String secondLabel;
    public String thirdLabel;
    public float first;
    public float second;
    public float third;
    public float amount;
    public float value;

    /**
     * amount and value are not set here and stay 0 until the caller assigns them.
     */
    public FoodEntry(String name, String unit, String nutrients, String firstLabel, String secondLabel,
                     String thirdLabel, float first, float second, float third) {
        this.name = name;
        this.unit = unit;
        this.nutrients = nutrients;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
