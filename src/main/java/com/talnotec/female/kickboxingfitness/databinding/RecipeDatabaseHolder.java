/*
 * Gathers the views of the day preview screen, found by the caller and passed in, with the
 * content's select box and list in a nested FoodSearchBinding. The object only holds references,
 * and it neither looks up nor checks any view.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Root and views of the day preview screen. settingsBinding holds the content's select box and
 * exercise list.
 */
public final class RecipeDatabaseHolder {
    public final View root;
    public final AdView adView;
    public final AppBarLayout appBar;
    public final FrameLayout startButton;
    public final FoodSearchBinding settingsBinding;
    public final ImageView demoImage;
    public final ProgressBar progressBar;
    public final TextView exerciseCountText;
    public final TextView caloriesText;
    public final TextView levelText;
    public final TextView titleText;
    public final TextView progressLabel;
    public final TextView progressPercentText;
    public final TextView restTimeText;

    /**
     * All eight TextViews are matched by position, not name: countText fills exerciseCountText,
     * kcalText caloriesText, nameText titleText, restartText progressLabel, resumeText
     * progressPercentText and timeText restTimeText, so swapping two arguments compiles but shows
     * text in the wrong view.
     */
    public RecipeDatabaseHolder(View root, AdView adView, AppBarLayout appBar, FrameLayout startButton,
                                FoodSearchBinding settingsBinding, ImageView demoImage, ProgressBar progressBar,
                                TextView countText, TextView kcalText, TextView levelText, TextView nameText,
                                TextView restartText, TextView resumeText, TextView timeText) {
        this.root = root;
        this.adView = adView;
        this.appBar = appBar;
        this.startButton = startButton;
        this.settingsBinding = settingsBinding;
        this.demoImage = demoImage;
        this.progressBar = progressBar;
        this.exerciseCountText = countText;
        this.caloriesText = kcalText;
        this.levelText = levelText;
        this.titleText = nameText;
        this.progressLabel = restartText;
        this.progressPercentText = resumeText;
        this.restTimeText = timeText;
    }
}
