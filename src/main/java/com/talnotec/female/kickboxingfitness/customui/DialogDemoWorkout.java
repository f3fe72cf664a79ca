/*
 * Shows a full-screen demo of the exercise passed under EXERCISE_OBJECT. The texts are filled
 * directly, while the video runs in a VideoDemoFragment placed into frame_demo_video with the
 * video name under video_demo. The WorkoutViewModel is taken from the activity, so it is the same
 * instance the workout screen uses, and dismissing the dialog clears its paused flag.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.fragment.VideoDemoFragment;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;

import viewmodel.WorkoutViewModel;

/**
 * The exercise demo: its looping video, name and how it is done. The workout stays paused while
 * it is open.
 */
public class DialogDemoWorkout extends DialogFragment {

    public ExerciseObject exercise;
    public WorkoutViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
        if (getArguments() != null) exercise = getArguments().getParcelable("EXERCISE_OBJECT");
        // Scoped to the activity and not to this dialog, so setPaused here acts on the workout's
        // own state.
        viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.dialog_demo_workout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((TextView) view.findViewById(R.id.txt_demo_name)).setText(exercise.name);
        ((TextView) view.findViewById(R.id.txt_demo_description)).setText(exercise.description);
        view.findViewById(R.id.btn_close_demo).setOnClickListener(v -> dismiss());
        VideoDemoFragment video = new VideoDemoFragment();
        Bundle args = new Bundle();
        args.putString("video_demo", exercise.video);
        video.setArguments(args);
        // The child fragment manager ties the video fragment to this dialog, so it goes away with
        // it.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_demo_video, video).commit();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, from the close button or from Back, so the paused flag is
        // always cleared.
        viewModel.setPaused(false);
    }

    public interface DemoListener {
        void showDemoDialog();

        void onDemoDismissed();
    }
}
