/*
 * Binds the onboarding screen's views to its activity in the constructor. The pager, tab indicator
 * and ad container views are looked up and cast into the activity's fields. The next and skip text
 * views are both stored and given debounced click listeners.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomViewPager;

public class BoardingActivity_ViewBinding implements Unbinder {
    /**
     * References to the next and skip views, set when their listeners are attached.
     */
    public View viewTvNext;
    public View viewTvSkip;

    public BoardingActivity_ViewBinding(final BoardingActivity target, View source) {
        View view;
        target.vpOnboard = Utils.castView(Utils.findRequiredView(source, R.id.vpOnboard, "field 'vpOnboard'"), R.id.vpOnboard, "field 'vpOnboard'", CustomViewPager.class);
        target.pageIndicator = Utils.castView(Utils.findRequiredView(source, R.id.pageIndicator, "field 'pageIndicator'"), R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
        target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // One lookup serves both the tvNext field and its click listener, so the description names
        // both, and a missing id fails with that text.
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'nextIntro'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        this.viewTvNext = view;
        view.setOnClickListener(new BoardingActivity_ViewBinding$NextClickListener(target));
        // Skip follows the same pattern: the view is cast to TextView before the listener is set,
        // so a wrong type fails before any listener exists.
        view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'skip'");
        target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
        this.viewTvSkip = view;
        view.setOnClickListener(new BoardingActivity_ViewBinding$SkipClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
