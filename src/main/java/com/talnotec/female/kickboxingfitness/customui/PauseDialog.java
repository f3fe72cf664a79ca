/*
 * Full-screen dialog shown while a workout is paused. It loops the current exercise's video, shows
 * its name, count and progress text, and can load a banner ad. onCreate fetches the settings and
 * the shared WorkoutViewModel, and onCreateDialog reads the fragment arguments. onViewCreated uses
 * all of them, so it depends on that lifecycle order. Any dismissal sets the view model's paused
 * flag back to false.
 */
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

import androidx.fragment.app.DialogFragment;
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

public class PauseDialog extends DialogFragment {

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
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Without arguments these fields stay null, and onViewCreated dereferences exercise and
        // actionObject, so callers must supply EXERCISE and action_object.
        Bundle bundle = getArguments();
        if (bundle != null) {
            exercise = bundle.getParcelable("EXERCISE");
            progressText = getArguments().getString("progress");
            actionObject = getArguments().getParcelable("action_object");
        }

        return dialog;
    }

    @OnClick
    public void onClick() {
        // dismiss() also leads to onDismiss, which sets the same flag, so on this path the flag is
        // set to false twice, with the same result.
        dismiss();
        viewModel.setPaused(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup root = (ViewGroup) getView();
        // Clearing the old children before inflating into the same root keeps two copies of the
        // layout from stacking inside it.
        root.removeAllViewsInLayout();
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_pause, root));

        // Freshly inflated views are blank, so text and video are restored here. videoUri must
        // already have been set in onViewCreated.
        mExerciseName.setText(exercise.name);
        mExerciseCount.setText("x" + actionObject.count + exercise.unit);
        mProgress.setText(progressText);

        mVideoView.setVideoURI(Uri.parse(videoUri));
        // This listener also applies the exercise speed from settings. PlaybackParams exists only
        // from API 23 (M), so older devices play at normal speed.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                mp.setPlaybackParams(new PlaybackParams().setSpeed(settings.getExerciseSpeed()));
        });
        mVideoView.start();
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is null when the fragment is not shown as a dialog, and then no window
        // layout is set.
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The exercise's video value names a raw resource. getIdentifier returns 0 when none
        // matches, which gives a URI ending in /0.
        String videoName = "" + exercise.video;
        int resId = getContext().getResources().getIdentifier(videoName,
                "raw", getContext().getPackageName());
        videoUri = "android.resource://" + getContext().getPackageName() + "/" + resId;

        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new LoopingPreparedListener(6));
        mVideoView.start();

        mExerciseName.setText(exercise.name);
        mExerciseCount.setText("" + actionObject.count + exercise.unit);
        mProgress.setText(progressText);

        // A banner is requested only when both ads and banners are enabled; otherwise the AdView
        // stays empty.
        if (settings.isAdEnabled() && settings.isBannerEnabled()) {
            AdRequest.a_2 requestBuilder = new AdRequest.a_2();
            AdRequest adRequest = new AdRequest(requestBuilder);

            mAdBanner.a(adRequest);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set before the dialog is created to take effect. Scoping the provider
        // to the activity shares one WorkoutViewModel with the activity and its other fragments.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
        settings = AppSettings.getInstance(getContext());
        viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = new FrameLayout(getActivity());
        root.removeAllViewsInLayout();
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_pause, root));

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a fragment whose views were never bound.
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
