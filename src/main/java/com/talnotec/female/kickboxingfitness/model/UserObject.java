/*
 * Holds a dated body weight and height. The no-argument constructor starts at weight 65 and height
 * 175 with date 0. getLbs treats weight as kilograms and multiplies by 2.20462, so 65 gives about
 * 143.3.
 */
package com.talnotec.female.kickboxingfitness.model;

public class UserObject {
    private long date;
    private float weight;
    private float height;

    public UserObject() {
        weight = 65;
        height = 175;
    }

    public UserObject(long date, float weight, float height) {
        this.date = date;
        this.weight = weight;
        this.height = height;
    }

    public long getDate() {
        return date;
    }

    public float getHeight() {
        return height;
    }

    public float getLbs() {
        return weight * 2.20462f;
    }

    public float getWeight() {
        return weight;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
