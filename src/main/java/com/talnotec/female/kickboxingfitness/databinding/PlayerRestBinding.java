/*
 * Holds the views of the rest screen shown between exercises. inflate builds the layout
 * unattached, and the private constructor looks each view up once, so callers read the fields
 * instead of searching the tree again.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

/**
 * Root and views of the player's rest phase (fragment_workout_rest).
 */
public final class PlayerRestBinding {
    public final View root;
    public final TextView titleText;
    public final TextView countdownText;
    public final TextView nameText;
    public final TextView lengthText;
    public final TextView progressText;
    public final TextView addTimeButton;
    public final TextView skipButton;
    public final CustomVideoView videoView;

    /**
     * findViewById returns null for an id the layout lacks, and nothing here checks for it, so a
     * missing view shows up only when its field is used.
     */
    private PlayerRestBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.txt_rest_title);
        countdownText = root.findViewById(R.id.txt_rest_countdown);
        nameText = root.findViewById(R.id.txt_next_name);
        lengthText = root.findViewById(R.id.txt_next_length);
        progressText = root.findViewById(R.id.txt_rest_progress);
        addTimeButton = root.findViewById(R.id.btn_rest_add_time);
        skipButton = root.findViewById(R.id.btn_rest_skip);
        videoView = root.findViewById(R.id.video_rest);
    }

    public static PlayerRestBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller adds
        // root to a container itself.
        return new PlayerRestBinding(inflater.inflate(R.layout.fragment_workout_rest, parent, false));
    }
}
