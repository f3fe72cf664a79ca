/*
 * Shows the intro pages in a pager that only moves by code, then hands off to first-time setup.
 * onCreate reads three parallel string arrays into IntroPagerAdapter, which makes one
 * OnboardFragment per index, and ties the tab dots to the pager. nextIntro and skip both end in
 * openSetup, which starts the setup screen and finishes this one. The screen's locale is fixed
 * from the stored ST_LANGUAGE value before anything is created.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.onboarding.content.OnboardFragment;
import com.talnotec.female.kickboxingfitness.customui.CustomViewPager;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import java.util.Locale;

/**
 * First-open intro pages. Next moves one page on and, from the last page, opens the user setup;
 * Skip opens the setup at once.
 */
public class BoardingActivity extends AppCompatActivity {
    public CustomViewPager vpOnboard;
    public TabLayout pageIndicator;
    public FrameLayout layoutAdNative;
    public ShimmerFrameLayout shimmerFrameLayout;
    public TextView tvNext;
    public TextView tvSkip;

    public IntroPagerAdapter adapter;

    @Override
    public void attachBaseContext(Context context) {
        // Runs before onCreate, so the language comes straight from preferences. A stored value
        // longer than two characters is cut to its first two, so "pt-BR" becomes "pt"; any other
        // value falls back to the device language.
        String language = AppSettings.getPreferences(context).getString("ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleHelper.wrapContext(context, language));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding);
        ButterKnife.bind(this);

        // The three arrays are read by the same index and getCount follows titles only, so intros
        // and images need at least as many entries as titles or getItem fails with an index error.
        adapter = new IntroPagerAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.onboard_titles),
                getResources().getStringArray(R.array.onboard_intros),
                getResources().getStringArray(R.array.onboard_images));
        vpOnboard.setAdapter(adapter);
        // Builds one dot per adapter page and moves the selection whenever the pager changes page,
        // including the moves made by nextIntro.
        pageIndicator.setupWithViewPager(vpOnboard);

        // No native ad ever loads here, so its placeholder goes away.
        shimmerFrameLayout.stopShimmer();
        layoutAdNative.setVisibility(View.GONE);
    }

    public void nextIntro() {
        int page = vpOnboard.getCurrentItem();
        // The last index is getCount() - 1; with three pages, Next goes from 0 to 1 and from 1 to
        // 2, and on page 2 it opens setup instead.
        if (page < adapter.getCount() - 1) {
            vpOnboard.setCurrentItem(page + 1);
        } else {
            openSetup();
        }
    }

    public void skip() {
        openSetup();
    }

    public void openSetup() {
        startActivity(new Intent(this, UserFirstSetupActivity.class));
        // Finishing removes the intro from the back stack, so Back on the setup screen does not
        // return here.
        finish();
    }

    /**
     * One OnboardFragment per intro page, given its title, text and image under assets/onboards/.
     */
    public static class IntroPagerAdapter extends FragmentPagerAdapter {
        public final String[] titles;
        public final String[] intros;
        public final String[] images;

        public IntroPagerAdapter(FragmentManager fm, String[] titles, String[] intros, String[] images) {
            // With this behavior only the page on screen reaches the resumed state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
            this.intros = intros;
            this.images = images;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Keys param1 to param3 carry title, text and image name in that order.
            OnboardFragment fragment = new OnboardFragment();
            Bundle args = new Bundle();
            args.putString("param1", titles[position]);
            args.putString("param2", intros[position]);
            args.putString("param3", images[position]);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
