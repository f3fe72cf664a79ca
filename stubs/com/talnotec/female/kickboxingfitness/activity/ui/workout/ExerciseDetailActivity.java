// Placeholder for the exercise demo screen ui/workout/ExerciseDetailActivity.java, which is not yet in the build:
// only the static that the shared LoopingPreparedListener (kind 4) reads. Delete this file when
// ExerciseDetailActivity.java joins.
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

public class ExerciseDetailActivity extends i.j {
    public static final int defaultFlag = 0;
}
