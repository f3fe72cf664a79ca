/*
 * Holds the root and views of the workout done screen, set once by the constructor.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Root and views of the workout done screen.
 */
public final class DoneBinding {
    public final View root;
    public final Button shareButton;
    public final FrameLayout adContainer;
    public final Switch syncSwitch;
    public final TextView titleText;
    public final TextView exerciseCountText;
    public final TextView caloriesText;
    public final TextView durationText;

    /**
     * Four of the arguments are TextViews, given in title, exercise count, calories, duration
     * order, and swapping them still compiles.
     */
    public DoneBinding(View root, Button shareButton, FrameLayout adContainer, Switch syncSwitch, TextView titleText,
                       TextView exerciseCountText, TextView caloriesText, TextView durationText) {
        this.root = root;
        this.shareButton = shareButton;
        this.adContainer = adContainer;
        this.syncSwitch = syncSwitch;
        this.titleText = titleText;
        this.exerciseCountText = exerciseCountText;
        this.caloriesText = caloriesText;
        this.durationText = durationText;
    }
}
