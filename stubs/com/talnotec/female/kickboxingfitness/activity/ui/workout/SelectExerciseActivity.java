// Placeholder for the exercise picker ui/workout/SelectExerciseActivity.java, which is not yet in the build (the
// preview's editing jobs are a later issue): only the class, which PreviewActivity's add item starts. Delete this
// file when SelectExerciseActivity.java joins.
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

public class SelectExerciseActivity extends i.j {
}
