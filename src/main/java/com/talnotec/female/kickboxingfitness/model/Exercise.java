/*
 * Holds one exercise's start, end and pause times as longs and moves them through a Parcel, which
 * writes pause, start and end in that order and reads them back in the same order.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Exercise implements Parcelable {

    public long start,end,pause;

    public Exercise(){

    }

    public Exercise(Parcel in) {
        // The read order must match writeToParcel, pause first; reordering either side would
        // silently swap the values.
        pause = in.readLong();
        start = in.readLong();
        end = in.readLong();
    }

    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    public Exercise(long start, long end, long pause) {
        this.pause = pause;
        this.start = start;
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(pause);
        parcel.writeLong(start);
        parcel.writeLong(end);

    }
}
