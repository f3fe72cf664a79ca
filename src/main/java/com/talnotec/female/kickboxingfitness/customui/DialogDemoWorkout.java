package com.talnotec.female.kickboxingfitness.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.fragment.VideoDemoFragment;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;

import viewmodel.WorkoutViewModel;

/**
 * The exercise demo: its looping video, name and how it is done. The workout stays paused while
 * it is open.
 */
public class DialogDemoWorkout extends n_2 {

    public ExerciseObject exercise;
    public WorkoutViewModel viewModel;

    @Override
    public void d0(Bundle bundle) {
        super.d0(bundle);
        O0(R.style.full_screen_dialog);
        if (A != null) exercise = A.getParcelable("EXERCISE_OBJECT");
        viewModel = new ViewModelProvider(H()).get(WorkoutViewModel.class);
    }

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.dialog_demo_workout, container, false);
    }

    @Override
    public void r0(Bundle bundle, View view) {
        ((TextView) view.findViewById(R.id.txt_demo_name)).setText(exercise.name);
        ((TextView) view.findViewById(R.id.txt_demo_description)).setText(exercise.description);
        view.findViewById(R.id.btn_close_demo).setOnClickListener(v -> K0());
        VideoDemoFragment video = new VideoDemoFragment();
        Bundle args = new Bundle();
        args.putString("video_demo", exercise.video);
        video.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.frame_demo_video, video).commit();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.setPaused(false);
    }

    public interface DemoListener {
        void showDemoDialog();

        void onDemoDismissed();
    }
}
