// Placeholder for the plan editor ui/workout/CustomMyWorkoutActivity.java, which is not yet in the build: only the
// class, which WeekActivity's edit item (always hidden there) names. Delete this file when
// CustomMyWorkoutActivity.java joins.
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

public class CustomMyWorkoutActivity extends i.j {
}
