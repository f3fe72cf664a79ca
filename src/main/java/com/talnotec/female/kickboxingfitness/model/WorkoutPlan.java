/*
 * Holds an ordered list of steps with a title and subtitle, and numbers each step as it is added.
 * addStep gives a step the current stepCount as its index and then increments the count, so steps
 * added to a fresh plan get 0, 1, 2. stepCount matches the list size only while steps are added
 * this way.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class WorkoutPlan implements Parcelable, Cloneable {
    public ArrayList<WorkoutStep> steps;
    public String title;
    public String subtitle;
    public int stepCount;

    public WorkoutPlan() {
        this.steps = new ArrayList<>();
        this.title = "";
        this.stepCount = 0;
        this.subtitle = "";
    }

    /**
     * Ignores its argument and leaves steps null, so addStep needs a list assigned first.
     */
    public WorkoutPlan(int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.steps);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.stepCount);
    }

    public static final Creator<WorkoutPlan> CREATOR = new ParcelCreator(24);

    public void addStep(WorkoutStep step) {
        step.index = stepCount++;
        steps.add(step);
    }

    /**
     * A shallow copy via Object.clone: the new plan shares the same steps list and step objects.
     */
    public Object clone() throws CloneNotSupportedException {
        WorkoutPlan plan = (WorkoutPlan) super.clone();
        return plan;
    }
}
