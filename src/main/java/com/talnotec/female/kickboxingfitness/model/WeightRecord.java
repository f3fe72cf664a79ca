/*
 * A plain weight entry with public fields and no logic; callers set every value directly.
 */
package com.talnotec.female.kickboxingfitness.model;

/**
 * One weight entry: day and date both hold the day as days since the epoch; weight in kg, height
 * in cm.
 */
public class WeightRecord {
    public long day;
    public int date;
    public float weight;
    public float height;

    public WeightRecord() {
    }
}
