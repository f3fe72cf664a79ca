/*
 * Keeps a plan's days in memory with a selected index. The exercise count and total time both read
 * the day at dayIndex, so dayIndex must lie between 0 and days.size() - 1 or they throw
 * IndexOutOfBoundsException.
 */
package com.talnotec.female.kickboxingfitness.utils;

import com.talnotec.female.kickboxingfitness.model.WorkoutDay;

import java.util.ArrayList;

/**
 * The days of one plan (WorkoutDay) while an older screen shows or edits them; dayIndex is the
 * current day.
 */
public class WorkoutSession {
    public PlanRepository repository;
    public ArrayList<WorkoutDay> days = new ArrayList<>();
    public int dayIndex;
    public ArrayList<WorkoutDay.DayExercise> originalExercises;

    public WorkoutSession() {
    }

    public WorkoutSession(PlanRepository repository) {
        this.repository = repository;
    }

    public ArrayList<WorkoutDay> getDays() {
        return days;
    }

    public int getExerciseCount() {
        return days.get(dayIndex).exercises.size();
    }

    public int getTotalSeconds() {
        int total = 0;
        for (WorkoutDay.DayExercise exercise : days.get(dayIndex).exercises) {
            // Sums each exercise's time, so two exercises of 30 and 45 give 75.
            total += exercise.time;
        }
        return total;
    }
}
