package com.talnotec.female.kickboxingfitness.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;

import viewmodel.WorkoutViewModel;

import app.ui.click.LoopingPreparedListener;

import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;

import com.google.android.gms.ads.AdRequest;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

public class PauseDialog extends n_2 {

    public WorkoutDay.Action actionObject;
    public ExerciseObject exercise;
    public String progressText, videoUri;
    public AppSettings settings;
    public WorkoutViewModel viewModel;

    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_exercise_count)
    public TextView mExerciseCount;
    @BindView(R.id.txt_workout_count)
    public TextView mProgress;
    @BindView(R.id.adView)
    public AdView mAdBanner;

    public PauseDialog() {
    }

    @Override
    public Dialog M0(Bundle savedInstanceState) {
        Dialog dialog = super.M0(savedInstanceState);
        // Window.requestFeature must come before any content is set on the window, or Android
        // throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        Bundle bundle = A;
        // The keys "EXERCISE", "progress" and "action_object" must match the ones the arguments
        // were stored under. Without arguments, these fields stay null.
        if (bundle != null) {
            exercise = bundle.getParcelable("EXERCISE");
            progressText = A.getString("progress");
            actionObject = A.getParcelable("action_object");
        }

        return dialog;
    }

    @OnClick
    public void onClick() {
        L0(false, false);
        // Resuming unpauses the workout here, and dismissal does the same in onDismiss, so both
        // ways out leave it unpaused.
        viewModel.setPaused(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Z = true;

        // The layout is inflated again into the same root so resources for the new configuration
        // take effect. The binding must then be redone, because the old views are gone.
        LayoutInflater inflater = LayoutInflater.from(H());
        ViewGroup root = (ViewGroup) b0;
        root.removeAllViewsInLayout();
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_pause, root));

        // Freshly inflated views are blank, so text and video are restored here. videoUri must
        // already have been set in r0.
        mExerciseName.setText(exercise.name);
        mExerciseCount.setText("x" + actionObject.count + exercise.unit);
        mProgress.setText(progressText);

        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            // PlaybackParams exists only from API 23 (M), so older devices loop the video at
            // normal speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                mp.setPlaybackParams(new PlaybackParams().setSpeed(settings.getExerciseSpeed()));
        });
        mVideoView.start();
    }

    @Override
    public void p0() {
        super.p0();

        Dialog dialog = F0;
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void r0(Bundle savedInstanceState, View view) {
        String videoName = "" + exercise.video;
        int resId = J().getResources().getIdentifier(videoName,
                "raw", J().getPackageName());
        videoUri = "android.resource://" + J().getPackageName() + "/" + resId;

        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new LoopingPreparedListener(6));
        mVideoView.start();

        mExerciseName.setText(exercise.name);
        mExerciseCount.setText("" + actionObject.count + exercise.unit);
        mProgress.setText(progressText);

        // The banner loads only when both ad settings are enabled.
        if (settings.isAdEnabled() && settings.isBannerEnabled()) {
            AdRequest.a_2 requestBuilder = new AdRequest.a_2();
            AdRequest adRequest = new AdRequest(requestBuilder);

            mAdBanner.a(adRequest);
        }

    }

    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);

        O0(R.style.full_screen_dialog);
        settings = AppSettings.getInstance(J());
        viewModel = new ViewModelProvider(H()).get(WorkoutViewModel.class);
    }

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A FrameLayout root gives onConfigurationChanged a container it can empty and fill again.
        ViewGroup root = new FrameLayout(H());
        root.removeAllViewsInLayout();
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_pause, root));

        return root;
    }

    @Override
    public void i0() {
        super.i0();
        // The null check guards against the video view never having been bound.
        if (mVideoView != null) mVideoView.release();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.setPaused(false);
    }

    public interface PauseListener {
        void resumeWorkout();
    }
}
