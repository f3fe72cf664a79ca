/*
 * Holds one step's reps, seconds, position index and completion flag, and parcels them in the
 * order reps, seconds, index, completed.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class WorkoutStep implements Parcelable, Cloneable {

    @Override
    public int describeContents() {
        return 0;
    }

    public int reps;

    public int seconds;

    public boolean completed;

    public int index;

    public WorkoutStep() {
        this.completed = false;
    }

    public WorkoutStep(int reps, int seconds) {
        this.completed = false;
        this.reps = reps;
        this.seconds = seconds;
    }

    /**
     * Ignores its argument; reps, seconds and index stay 0 and completed stays false.
     */
    public WorkoutStep(int i) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.reps);
        dest.writeInt(this.seconds);
        dest.writeInt(this.index);
        // completed goes out as one byte, 1 for true and 0 for false, after the three ints.
        dest.writeByte((byte) (this.completed ? 1 : 0));
    }

    public static final Creator<WorkoutStep> CREATOR = new ParcelCreator(25);

    // copies only reps and seconds; index and completion start fresh
    @Override
    public WorkoutStep clone() {
        WorkoutStep step = new WorkoutStep();
        step.reps = this.reps;
        step.seconds = this.seconds;
        return step;
    }
}
