/*
 * Inflates the exercise phase layout and looks up its views once, keeping them in final fields.
 * The constructor is private, so inflate is the only way to build one.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

/**
 * Root and views of the player's exercise phase (fragment_workout_exercise).
 */
public final class PlayerExerciseBinding {
    public final View root;
    public final TextView nameText;
    public final TextView countdownText;
    public final ProgressBar progressBar;
    public final CustomVideoView videoView;
    public final TextView infoButton;
    public final TextView videoButton;
    public final TextView pauseButton;
    public final TextView previousButton;
    public final TextView doneButton;
    public final TextView nextButton;

    /**
     * The lookups are not checked, so a view missing from the layout leaves its field null until
     * it is used.
     */
    private PlayerExerciseBinding(View root) {
        this.root = root;
        nameText = root.findViewById(R.id.txt_exercise_title);
        countdownText = root.findViewById(R.id.txt_exercise_countdown);
        progressBar = root.findViewById(R.id.progress_exercise);
        videoView = root.findViewById(R.id.video_exercise);
        infoButton = root.findViewById(R.id.btn_exercise_info);
        videoButton = root.findViewById(R.id.btn_exercise_video);
        pauseButton = root.findViewById(R.id.btn_exercise_pause);
        previousButton = root.findViewById(R.id.btn_exercise_previous);
        doneButton = root.findViewById(R.id.btn_exercise_done);
        nextButton = root.findViewById(R.id.btn_exercise_next);
    }

    public static PlayerExerciseBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout params here, since attachToRoot is false, so the caller
        // adds root to a container itself.
        return new PlayerExerciseBinding(inflater.inflate(R.layout.fragment_workout_exercise, parent, false));
    }
}
