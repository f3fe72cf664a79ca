/*
 * Full-screen dialog that previews an exercise video, looping at the saved playback speed, next to
 * a picker of eleven speeds from 0.6x to 1.6x. onCreateDialog takes the exercise from the
 * arguments, and onCreate takes settings and the activity-scoped WorkoutViewModel. setupVideo then
 * drives both the video and the picker, and SpeedChangeListener receives this dialog and the video
 * URI for picker changes. OK stores the chosen speed under EXERCISE_SPEED and dismisses, Cancel
 * only dismisses, and each dismissal sets the view model's dialog-shown flag to false.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.female.kickboxingfitness.R;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import listener.SpeedChangeListener;

import com.talnotec.female.kickboxingfitness.model.ExerciseObject;

import viewmodel.WorkoutViewModel;

public class DialogSelectSpeed extends DialogFragment {

    @BindView(R.id.npk_speed)
    public NumberPicker mSpeedNpk;
    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;

    /**
     * Parallel arrays: the picker index selects both the label shown and the speed stored, so both
     * must keep the same length and order.
     */
    public String[] speedLabels = new String[]{"0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x"};
    public float[] speedValues = new float[]{0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f};
    public WorkoutViewModel viewModel;
    public MediaPlayer mediaPlayer;
    public AppSettings preferences;
    public ExerciseObject exercise;
    /**
     * Overwritten from preferences in setupVideo. The prepared listener reads it once the video is
     * ready.
     */
    public float speed = 1.0f;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // setupVideo reads exercise.video, so the arguments must carry an ExerciseObject under "EXERCISE_OBJECT".
        if (getArguments() != null) exercise = getArguments().getParcelable("EXERCISE_OBJECT");
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
        // Scoped to the activity, so this dialog shares the view model with the activity and its
        // other fragments.
        viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
        preferences = AppSettings.getInstance(getContext());
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout goes into a FrameLayout owned by this fragment, so onConfigurationChanged can
        // empty and refill the same root.
        FrameLayout rootView = new FrameLayout(getActivity());
        rootView.removeAllViewsInLayout();
        // With a non-null root, inflate attaches the layout and returns the root itself, which
        // ButterKnife then searches for the bound ids.
        View layoutView = inflater.inflate(R.layout.dialog_choose_speed, rootView);
        ButterKnife.bind(this, layoutView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupVideo();
    }

    /**
     * Refills the existing root (the view cast to ViewGroup) with a fresh layout, rebinds the views and
     * restarts the video.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup rootView = (ViewGroup) getView();
        rootView.removeAllViewsInLayout();
        View layoutView = inflater.inflate(R.layout.dialog_choose_speed, rootView);
        ButterKnife.bind(this, layoutView);
        setupVideo();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the shared shown flag; viewModel was set in onCreate.
        viewModel.setDialogShown(Boolean.FALSE);
        // Releases the player created in onCreate. It is not recreated for this instance.
        if (mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Fills the whole window, matching the full_screen_dialog style set in onCreate.
        if (dialog != null) dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    public void setupVideo() {
        Resources res = getContext().getResources();
        // Looks up a raw resource named after the exercise's video field; getIdentifier returns 0
        // when no such resource exists.
        int resId = res.getIdentifier(
                "" + exercise.video, "raw", getContext().getPackageName());
        final String url = "android.resource://" + getContext().getPackageName() + "/" + resId;
        speed = preferences.getExerciseSpeed();
        mVideoView.setVideoURI(Uri.parse(url));
        // MediaPlayer.setPlaybackParams exists only from API 23 (M), so older devices loop the
        // video at normal speed.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        });
        mVideoView.setZOrderOnTop(false);
        mVideoView.start();

        //Setup number picker
        mSpeedNpk.setMaxValue(speedLabels.length - 1);
        mSpeedNpk.setMinValue(0);
        // Exact float comparison against the table. A stored speed not in it, such as 1.05, leaves
        // value at 0, so the picker shows 0.6x.
        float currentSpeed = preferences.getExerciseSpeed();
        int value = 0;
        for (int i = 0; i < speedValues.length; i++) {
            if (currentSpeed == speedValues[i]) {
                value = i;
                break;
            }
        }
        mSpeedNpk.setValue(value);
        // Eleven labels match the range 0..10 set above.
        mSpeedNpk.setDisplayedValues(speedLabels);
        // Keeps focus off the picker's inner text field, so values change by scrolling rather than
        // typing.
        mSpeedNpk.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mSpeedNpk.setOnValueChangedListener(new SpeedChangeListener(this, url));
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Stores the picked speed: index 4 stores 1.0. commit writes synchronously before
                // the dialog closes.
                preferences.editor.putFloat("EXERCISE_SPEED", speedValues[mSpeedNpk.getValue()]);
                preferences.editor.commit();
                // falls through to dismiss
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public interface SpeedListener {
        void showSpeedDialog();

        void onSpeedDialogDismissed();
    }
}
