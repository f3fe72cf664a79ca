/*
 * One holder shared by four unrelated layouts: three public constructors take views the caller
 * found, and inflate builds the workout player itself, checking each view. Which constructor made
 * an instance decides which fields are set, so a caller must read only that group. root is the one
 * field every constructor fills.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.admodule.CustomRatingBar;
import com.talnotec.female.kickboxingfitness.customui.CustomViewPager;
import com.talnotec.female.kickboxingfitness.customui.StepProgressBar;

import ui.recycler.RecyclerUpdateHelper;

/**
 * Root and views of the four layouts bound under this name: the plan week screen, the rating
 * dialog, the first-setup pager and the workout player (inflate). Each constructor fills the
 * fields of its own layout; the others stay null.
 */
public final class WeekActivityBinding {
    public View root;

    // Plan week screen; adView is also the first-setup banner.
    public AdView adView;
    public Button startButton;
    public RecyclerUpdateHelper recyclerHelper;
    public ImageView heroImage;
    public ProgressBar progressBar;
    public TextView progressText;

    // Rating dialog.
    public Button firstButton;
    public Button secondButton;
    public ImageView image;
    public CustomRatingBar ratingBar;
    public TextView textView;
    public TextView secondText;

    // First-setup pager.
    public Button btnNext;
    public FrameLayout adContainer;
    public TabLayout tabLayout;
    public TextView txtStep;
    public CustomViewPager viewPager;

    // Workout player.
    public StepProgressBar progress;
    public TextView counter;
    public ImageView background;

    /**
     * Plan week constructor. It shares its first three parameter types with the first-setup
     * constructor, and the fourth (RecyclerUpdateHelper against FrameLayout) is what lets overload
     * resolution tell the two apart.
     */
    public WeekActivityBinding(RelativeLayout root, AdView adView, Button startButton, RecyclerUpdateHelper recyclerHelper,
                               ImageView heroImage, ProgressBar progressBar, TextView progressText) {
        this.root = root;
        this.adView = adView;
        this.startButton = startButton;
        this.recyclerHelper = recyclerHelper;
        this.heroImage = heroImage;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    /**
     * Rating dialog constructor; its LinearLayout root alone separates it from the two
     * RelativeLayout constructors, and firstText is stored as textView.
     */
    public WeekActivityBinding(LinearLayout root, Button firstButton, Button secondButton, ImageView image,
                               CustomRatingBar ratingBar, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.image = image;
        this.ratingBar = ratingBar;
        this.textView = firstText;
        this.secondText = secondText;
    }

    /**
     * First-setup pager constructor; adView here is the setup screen's banner, and the plan week
     * fields stay null.
     */
    public WeekActivityBinding(RelativeLayout root, AdView adView, Button btnNext, FrameLayout adContainer,
                               TabLayout tabLayout, TextView txtStep, CustomViewPager viewPager) {
        this.root = root;
        this.adView = adView;
        this.btnNext = btnNext;
        this.adContainer = adContainer;
        this.tabLayout = tabLayout;
        this.txtStep = txtStep;
        this.viewPager = viewPager;
    }

    /**
     * Private so the workout player fields are filled only through inflate, after each view has
     * passed required.
     */
    private WeekActivityBinding(View root, StepProgressBar progress, TextView counter, ImageView background) {
        this.root = root;
        this.progress = progress;
        this.counter = counter;
        this.background = background;
    }

    /**
     * Inflates the workout player layout without a parent. A missing view fails here with its
     * resource name.
     */
    public static WeekActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_workout_player, null, false);
        // The cast follows the lookup, so an id that exists but names another view type throws
        // ClassCastException rather than the missing-view message.
        StepProgressBar progress = (StepProgressBar) required(root, R.id.step_progress);
        TextView counter = (TextView) required(root, R.id.step_counter);
        ImageView background = (ImageView) required(root, R.id.img_background);
        return new WeekActivityBinding(root, progress, counter, background);
    }

    /**
     * Returns the view or throws. getResourceName turns the id into its package:type/name form, so
     * a missing step_progress is reported by that name instead of a bare number.
     */
    private static View required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
