/*
 * Groups the views of the premium screen, with the plan rows in a nested ContentPremiumBinding, so
 * the screen reaches every view through one object. The caller finds the views and passes them in,
 * and nothing here looks anything up or checks for null.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Root and views of the premium screen; content holds the plan rows.
 */
public final class PremiumBinding {
    public final View root;
    public final Button actionButton;
    public final ContentPremiumBinding content;
    public final FloatingActionButton fab;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView closeView;
    public final TextView messageView;

    /**
     * Arguments are stored as given; the two TextViews are told apart only by position, closeView
     * before messageView.
     */
    public PremiumBinding(View root, Button actionButton, ContentPremiumBinding content, FloatingActionButton fab,
                          ImageView imageView, ProgressBar progressBar, TextView closeView, TextView messageView) {
        this.root = root;
        this.actionButton = actionButton;
        this.content = content;
        this.fab = fab;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.closeView = closeView;
        this.messageView = messageView;
    }
}
