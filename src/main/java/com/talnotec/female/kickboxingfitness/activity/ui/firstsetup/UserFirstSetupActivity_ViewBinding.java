/*
 * Binds the first-setup screen: a custom view pager for the setup pages, a tab layout used as page
 * indicator, a native-ad container with its shimmer placeholder, a banner ad and the step label. A
 * click on btnNext is forwarded to goNext. Every view is required, so a layout missing any of
 * these ids fails at binding time. unbind clears nothing.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomViewPager;

public class UserFirstSetupActivity_ViewBinding implements Unbinder {
    public View btnNext;

    public UserFirstSetupActivity_ViewBinding(UserFirstSetupActivity target, View source) {
        // Cast to CustomViewPager, so the layout must declare that class for vpUserSetup, not a
        // plain ViewPager.
        target.vpUserSetup = Utils.castView(Utils.findRequiredView(source, R.id.vpUserSetup, "field 'vpUserSetup'"), R.id.vpUserSetup, "field 'vpUserSetup'", CustomViewPager.class);
        target.pageIndicator = Utils.castView(Utils.findRequiredView(source, R.id.pageIndicator, "field 'pageIndicator'"), R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
        target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        // The shimmer placeholder is bound apart from layoutAdNative, so the activity can handle
        // the placeholder and the ad container separately.
        target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // The banner with id adView goes into the field mBanner.
        target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mBanner'"), R.id.adView, "field 'mBanner'", AdView.class);
        target.tvStepUserSetup = Utils.castView(Utils.findRequiredView(source, R.id.tvStepUserSetup, "field 'tvStepUserSetup'"), R.id.tvStepUserSetup, "field 'tvStepUserSetup'", TextView.class);
        // The button is held only so its listener can be attached; debouncing lets a rapid double
        // tap call goNext only once.
        btnNext = Utils.findRequiredView(source, R.id.btnNext, "method 'goNext'");
        btnNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goNext();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
