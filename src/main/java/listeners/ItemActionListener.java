/*
 * Carries out row actions for CustomMyWorkoutActivity. Each action first stores which day or step
 * it acts on in the activity's fields, so the later activity result or dialog answer knows where
 * to apply. The actions then launch the exercise picker, the step edit dialog or the exercise
 * detail.
 */
package listeners;

import android.content.Intent;
import android.os.Bundle;

import com.talnotec.female.kickboxingfitness.activity.CustomMyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.ExerciseDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.SelectExerciseActivity;
import com.talnotec.female.kickboxingfitness.customui.DialogEditWorkout;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;

/**
 * The older plan editor's row actions: add exercises to a day, edit a step, show an exercise.
 */
public final class ItemActionListener {
    public final CustomMyWorkoutActivity activity;

    public ItemActionListener(CustomMyWorkoutActivity activity) {
        this.activity = activity;
    }

    public void addExercises(int day) {
        // Remembered so the picker's result under request code 1212 can be added to this day.
        activity.planIndex = day;
        Intent intent = new Intent(activity, SelectExerciseActivity.class);
        // Copies the activity's extras and adds PARENT 1, which the picker reads.
        intent.putExtras(activity.intentExtras);
        intent.putExtra("PARENT", 1);
        activity.startActivityForResult(intent, 1212);
    }

    public void editStep(int day, int index, WorkoutDay.DayExercise step) {
        // Day and index are kept so the dialog's edited step can be put back in the same place.
        activity.groupIndex = day;
        activity.itemIndex = index;
        ExerciseObject exercise = (ExerciseObject) activity.customWorkouts.get(step.actionId);
        // The dialog gets a clone, so edits do not touch the stored step until they are applied
        // back; the exercise is looked up in customWorkouts by the step's actionId.
        DialogEditWorkout.newInstance(step.clone(), exercise.name).show(activity.getSupportFragmentManager(), "EditWorkout");
    }

    public void showExercise(int actionId) {
        Intent intent = new Intent(activity, ExerciseDetailActivity.class);
        Bundle bundle = new Bundle();
        // The exercise is passed as a Parcelable under ExerciseObject.
        bundle.putParcelable("ExerciseObject", (ExerciseObject) activity.customWorkouts.get(actionId));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
