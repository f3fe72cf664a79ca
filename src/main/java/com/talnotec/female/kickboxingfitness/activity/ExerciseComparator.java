/*
 * Orders exercises by sortGroup, then by sortOrder, and finally by category text, so each finer
 * key only decides ties left by the coarser one.
 */
package com.talnotec.female.kickboxingfitness.activity;

import java.util.Comparator;

import com.talnotec.female.kickboxingfitness.model.ExerciseObject;

public final class ExerciseComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ExerciseObject firstExercise = (ExerciseObject) first;
        ExerciseObject secondExercise = (ExerciseObject) second;
        // A plain difference gives the sign the Comparator needs: groups 2 and 5 give -3, so the
        // first exercise sorts earlier.
        int order = firstExercise.sortGroup - secondExercise.sortGroup;
        if (order == 0) {
            order = firstExercise.sortOrder - secondExercise.sortOrder;
            if (order == 0) {
                return firstExercise.category.compareTo(secondExercise.category);
            }
        }
        return order;
    }
}
