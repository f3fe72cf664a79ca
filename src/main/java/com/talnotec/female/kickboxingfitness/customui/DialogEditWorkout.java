/*
 * Shows a dialog that edits how long one exercise runs, built only through newInstance so that its
 * arguments exist. onAttach keeps the host activity as the listener when it implements
 * EditWorkoutListener, and onDetach drops it. onCreateView reads the exercise and name back from
 * the arguments and sets the picker to the exercise's time. On save, the picker's value is written
 * into that exercise, which then goes to replaceExercise before the dialog dismisses. Cancel
 * dismisses without touching the exercise.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;

/**
 * Edits one step of a day: its time (seconds or count, 1 to 300). Save hands the edited copy to
 * the host screen.
 */
public class DialogEditWorkout extends DialogFragment {
    public EditWorkoutListener listener;
    public WorkoutDay.DayExercise exercise;
    public NumberPicker timePicker;

    /**
     * The keys "EXERCISE" and "NAME" must match the ones onCreateView reads, or it gets null back.
     */
    public static DialogEditWorkout newInstance(WorkoutDay.DayExercise exercise, String name) {
        DialogEditWorkout dialog = new DialogEditWorkout();
        Bundle args = new Bundle();
        args.putParcelable("EXERCISE", exercise);
        args.putString("NAME", name);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, so Save only writes
        // the time and dismisses.
        if (context instanceof EditWorkoutListener) {
            listener = (EditWorkoutListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_workout, container, false);
        // requireArguments throws IllegalStateException when the dialog was not made by
        // newInstance, and a null exercise fails three lines below at exercise.time.
        exercise = requireArguments().getParcelable("EXERCISE");
        ((TextView) view.findViewById(R.id.txt_my_workout_name)).setText(requireArguments().getString("NAME"));
        timePicker = view.findViewById(R.id.npk_exercise_time);
        // The range is set before setValue, since NumberPicker fits the value to the range that
        // holds when setValue runs.
        timePicker.setMinValue(1);
        timePicker.setMaxValue(300);
        timePicker.setValue(exercise.time);
        // With wrapping off, scrolling stops at 1 and at 300 instead of jumping from one end to
        // the other.
        timePicker.setWrapSelectorWheel(false);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            // The time is written into the exercise this dialog holds before the listener gets it,
            // so the listener always sees the new value.
            exercise.time = timePicker.getValue();
            if (listener != null) {
                listener.replaceExercise(exercise);
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, the dialog keeps no reference to the host activity, and a late Save click
        // reaches no listener.
        listener = null;
    }

    /**
     * The host takes the edited step: the preview replaces its selected step, the plan editor
     * its selected day's step.
     */
    public interface EditWorkoutListener {
        /**
         * The default sends the step on to updateItem, so a host can override either method.
         */
        default void replaceExercise(WorkoutDay.DayExercise exercise) {
            updateItem(exercise);
        }

        /**
         * The body is empty, so a host that overrides neither method ignores the saved step.
         */
        default void updateItem(WorkoutDay.DayExercise exercise) {
        }
    }
}
