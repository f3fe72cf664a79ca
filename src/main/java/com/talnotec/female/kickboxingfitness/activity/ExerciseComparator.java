package com.talnotec.female.kickboxingfitness.activity;

import java.util.Comparator;

import com.talnotec.female.kickboxingfitness.model.ExerciseObject;

/**
 * Orders by sortGroup, then sortOrder, then category text. Subtraction assumes the ints are small
 * enough not to overflow.
 */
public final class ExerciseComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ExerciseObject dbExercise = (ExerciseObject) obj;
        ExerciseObject dbExercise2 = (ExerciseObject) obj2;
        int i = dbExercise.sortGroup - dbExercise2.sortGroup;
        if (i == 0) {
            i = dbExercise.sortOrder - dbExercise2.sortOrder;
            if (i == 0) {
                return dbExercise.category.compareTo(dbExercise2.category);
            }
        }
        return i;
    }
}
