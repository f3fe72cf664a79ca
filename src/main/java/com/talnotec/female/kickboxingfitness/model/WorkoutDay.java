/*
 * A Parcelable plan day holding two parallel lists, exercises and actions, which must stay the
 * same length and order. addExercise keeps them in step for a single append. Any other edit to
 * exercises leaves actions stale until syncActions rebuilds them. Both lists travel in the parcel,
 * so a day written before syncActions is read back with the stale actions.
 */
package com.talnotec.female.kickboxingfitness.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One day of a plan in the older screens: its exercises in order. An empty day is a rest day.
 * actions mirrors exercises for the older player; addExercise appends to both, and syncActions
 * rebuilds actions after exercises were edited, moved or replaced.
 */
public class WorkoutDay implements Parcelable {
    public String name;
    public int order;
    public ArrayList<DayExercise> exercises = new ArrayList<>();
    public ArrayList<Action> actions = new ArrayList<>();

    public WorkoutDay() {
    }

    /**
     * Reads name, order, exercises, then actions, in the order writeToParcel writes; an empty list
     * comes back empty.
     */
    public WorkoutDay(Parcel in) {
        name = in.readString();
        order = in.readInt();
        exercises = in.createTypedArrayList(DayExercise.CREATOR);
        actions = in.createTypedArrayList(Action.CREATOR);
    }

    public void addExercise(DayExercise exercise) {
        // position is the index the exercise is about to get: appending to a day of 3 gives it 3.
        exercise.position = exercises.size();
        exercises.add(exercise);
        // The new Action copies actionId and time, so later changes to the DayExercise do not
        // reach it.
        actions.add(new Action(exercise.actionId, exercise.time));
    }

    public WorkoutDay syncActions() {
        // Rebuilds actions from scratch, dropping any Action changed by hand; exercise positions
        // are left as they are.
        actions.clear();
        for (DayExercise exercise : exercises) {
            actions.add(new Action(exercise.actionId, exercise.time));
        }
        // Returns this so the call can be chained where the day is passed on.
        return this;
    }

    public static final Creator<WorkoutDay> CREATOR = new Creator<WorkoutDay>() {
        @Override
        public WorkoutDay createFromParcel(Parcel in) {
            return new WorkoutDay(in);
        }

        @Override
        public WorkoutDay[] newArray(int size) {
            return new WorkoutDay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(order);
        // writeTypedList writes each element through its own writeToParcel, and the matching
        // CREATOR reads it back.
        dest.writeTypedList(exercises);
        dest.writeTypedList(actions);
    }

    /**
     * One exercise of the day: actionId is the catalog id, time the seconds or the count.
     */
    public static class DayExercise implements Parcelable, Cloneable {
        public int actionId;
        public int time;
        public int position;

        public DayExercise() {
        }

        public DayExercise(int actionId, int time) {
            // position stays 0 until addExercise sets it.
            this.actionId = actionId;
            this.time = time;
        }

        public DayExercise(Parcel in) {
            actionId = in.readInt();
            time = in.readInt();
            position = in.readInt();
        }

        // position is not copied; addExercise sets it
        @Override
        public DayExercise clone() {
            return new DayExercise(actionId, time);
        }

        public static final Creator<DayExercise> CREATOR = new Creator<DayExercise>() {
            @Override
            public DayExercise createFromParcel(Parcel in) {
                return new DayExercise(in);
            }

            @Override
            public DayExercise[] newArray(int size) {
                return new DayExercise[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(actionId);
            dest.writeInt(time);
            dest.writeInt(position);
        }
    }

    /**
     * The older player's view of a day exercise: exerciseId is the catalog id, time and count
     * both the seconds or the count.
     */
    public static class Action implements Parcelable {
        public int exerciseId;
        public int time;
        public int count;

        public Action(int exerciseId, int time) {
            this.exerciseId = exerciseId;
            this.time = time;
            // count starts equal to time, and the two fields are changed independently after that.
            this.count = time;
        }

        public Action(Parcel in) {
            exerciseId = in.readInt();
            time = in.readInt();
            count = in.readInt();
        }

        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel in) {
                return new Action(in);
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(exerciseId);
            dest.writeInt(time);
            dest.writeInt(count);
        }
    }
}
