/*
 * Holds one of two layouts in mutable fields with no constructor, and only the group for the shown
 * layout gets filled.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the log-meal screen or of the week goal tab, filled in by the screen; the fields of
 * the other layout stay null.
 */
public final class LogMealBinding {
    public View root;

    // Log meal.
    public Button firstButton;
    public Button secondButton;
    public LinearLayout editLayout;
    public RecyclerView recyclerView;
    public TextView actionText;
    public TextView infoText;
    public TextView secondInfoText;
    public TextView secondActionText;
    public TextView timeText;

    // Week goal.
    public LinearLayout actionLayout;
    public RecyclerView workoutList;
    public RecyclerView dayList;
    public TextView titleText;
    public TextView subtitleText;
    public TextView primaryActionText;
    public TextView secondaryActionText;
    public TextView summaryText;
}
