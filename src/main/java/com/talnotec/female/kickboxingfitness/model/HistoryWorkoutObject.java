/*
 * Records one finished workout: plan name and number, type, start and end times, calories, day and
 * a list of Exercise entries. The whole object goes through a Parcel, with each Exercise nested by
 * its own CREATOR. getWorkoutTime sums the active time of the exercises.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HistoryWorkoutObject implements Parcelable {

    public String namePlan;
    public int type = 1 ;
    public int plan = 0;
    public long start = 0;
    public long end = 0;
    public int calories = 0;
    public int day = 0;
    public List<Exercise> exercises= new ArrayList<>();

    public HistoryWorkoutObject(){

    }

    public HistoryWorkoutObject(Parcel in) {
        type = in.readInt();
        plan = in.readInt();
        start = in.readLong();
        end = in.readLong();
        calories = in.readInt();
        day = in.readInt();
        namePlan = in.readString();
        // The fields are read in the same order writeToParcel writes them, and the exercise list
        // is rebuilt with Exercise.CREATOR.
        exercises = in.createTypedArrayList(Exercise.CREATOR);
    }

    public static final Creator<HistoryWorkoutObject> CREATOR = new Creator<HistoryWorkoutObject>() {
        @Override
        public HistoryWorkoutObject createFromParcel(Parcel in) {
            return new HistoryWorkoutObject(in);
        }

        @Override
        public HistoryWorkoutObject[] newArray(int size) {
            return new HistoryWorkoutObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * An exercise adds end minus start minus pause when the pause is shorter than that span, and
     * otherwise a flat 20. For example, start 0, end 60000 and pause 10000 adds 50000. The total
     * is narrowed to int before dividing by 1000, which gives 50 here, and an empty list gives 0.
     */
    public int getWorkoutTime(){
        long time = 0;
        for (int i = 0; i < exercises.size(); i ++){
            Exercise exercise = exercises.get(i);
            if (exercise.pause < (exercise.end - exercise.start)){
                time += (exercise.end - exercise.start - exercise.pause);
            }else {
                time += 20;
            }
        }
        return (int) time / 1000;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeInt(plan);
        parcel.writeLong(start);
        parcel.writeLong(end);
        parcel.writeInt(calories);
        parcel.writeInt(day);
        parcel.writeString(namePlan);
        parcel.writeTypedList(exercises);
    }
}
