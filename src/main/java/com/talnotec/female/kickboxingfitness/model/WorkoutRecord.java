/*
 * Turns one finished HistoryWorkoutObject into a history row. The second constructor copies its
 * start into both date and timestamp, copies its calories, and keeps the object itself, which both
 * getters return.
 */
package com.talnotec.female.kickboxingfitness.model;

/**
 * One finished workout of the old history table: date and timestamp both hold its start in
 * milliseconds, with the burnt calories and the timed exercises.
 */
public class WorkoutRecord {
    public long date;
    public long timestamp;
    public int calories;
    public HistoryWorkoutObject workout;

    /**
     * With this constructor workout stays null, so getWorkout and getWorkoutObject return null
     * until the field is assigned.
     */
    public WorkoutRecord() {
    }

    public WorkoutRecord(HistoryWorkoutObject workout) {
        this.workout = workout;
        this.date = workout.start;
        this.timestamp = workout.start;
        this.calories = workout.calories;
    }

    public HistoryWorkoutObject getWorkout() {
        return workout;
    }

    public HistoryWorkoutObject getWorkoutObject() {
        return workout;
    }
}
