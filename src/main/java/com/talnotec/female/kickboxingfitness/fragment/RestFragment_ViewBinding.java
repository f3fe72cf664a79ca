/*
 * Wires a rest screen's views into a RestFragment. The constructor looks up each required id
 * inside the given root view, casts it to the expected widget type and stores it in the fragment's
 * field. Three of these views also get debouncing click listeners: the exercise name, the skip
 * label and the add-time label. All three forward to the fragment's single onClick(View), so that
 * method must tell them apart by the view it receives. Construction needs the inflated layout that
 * holds every one of these ids.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

public class RestFragment_ViewBinding implements Unbinder {
    /**
     * Views that carry click listeners are kept here so this binding can still reach them after
     * construction.
     */
    public View exerciseNameView;
    public View skipView;
    public View addTimeView;

    /**
     * findRequiredView throws with the given description when an id is absent from the tree, so a
     * layout missing any of these ids fails here instead of leaving a null field.
     */
    public RestFragment_ViewBinding(final RestFragment fragment, View view) {
        fragment.mVideoView = Utils.castView(Utils.findRequiredView(view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        fragment.mProgressCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_workout_count, "field 'mProgressCount'"), R.id.txt_workout_count, "field 'mProgressCount'", TextView.class);
        // One lookup serves both the mExerciseName field and the onClick listener, so the
        // description names both.
        View view2 = Utils.findRequiredView(view, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
        fragment.mExerciseName = Utils.castView(view2, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        this.exerciseNameView = view2;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it on
        // a later posted message, so a quick double tap reaches onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // DebouncingOnClickListener
            public final void doClick(View view3) {
                fragment.onClick(view3);
            }
        });
        fragment.mExerciseCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
        fragment.mRestTimeProgress = Utils.castView(Utils.findRequiredView(view, R.id.rest_progress, "field 'mRestTimeProgress'"), R.id.rest_progress, "field 'mRestTimeProgress'", ArcProgress.class);
        fragment.mAdBanner = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        fragment.layoutAdNative = Utils.castView(Utils.findRequiredView(view, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        fragment.mBreak = Utils.castView(Utils.findRequiredView(view, R.id.txt_break, "field 'mBreak'"), R.id.txt_break, "field 'mBreak'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.txt_skip, "field 'mSkip' and method 'onClick'");
        fragment.mSkip = Utils.castView(view3, R.id.txt_skip, "field 'mSkip'", TextView.class);
        this.skipView = view3;
        // Skip clicks reach the same onClick as the exercise name, passing the skip view as the
        // argument.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // DebouncingOnClickListener
            public final void doClick(View view4) {
                fragment.onClick(view4);
            }
        });
        (this.addTimeView = Utils.findRequiredView(view, R.id.txt_add_time, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Unlike the other two, the add-time view has no fragment field; it is looked up only
            // so its clicks can be routed to onClick.
            @Override // DebouncingOnClickListener
            public final void doClick(View view4) {
                fragment.onClick(view4);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
