/*
 * Click handler for the delete confirmation: removes one saved workout from the local my_workout
 * table, then has the owning activity rebuild its list.
 */
package dialog;

import android.content.DialogInterface;

import com.talnotec.female.kickboxingfitness.activity.MyWorkoutActivity;

/**
 * OK on the delete question of my workouts: the workout's row goes and the list loads again.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MyWorkoutActivity activity;
    public final int workoutId;
    public final int kind;

    public DeleteConfirmListener(MyWorkoutActivity activity, int workoutId, int kind) {
        this.activity = activity;
        this.workoutId = workoutId;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The row is matched on its id column alone, and which is never read, so this listener
        // belongs only on the confirming button.
        activity.mWorkoutRepository.database.delete("my_workout", "id = ?", new String[]{String.valueOf(workoutId)});
        // Reloading after the delete keeps the shown list in step with the table.
        activity.populateWorkouts();
    }
}
