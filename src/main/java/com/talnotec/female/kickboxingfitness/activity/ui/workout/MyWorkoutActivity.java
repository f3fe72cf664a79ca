/*
 * Shows the user's saved workouts in a single-column list, with a floating button and optional
 * banner and interstitial ads. onCreate checks that the inflated layout holds the ad view, the
 * button and the list, builds the binding, sets up settings, repositories and the database helper,
 * then calls setupRecyclerView to fill the list from DatabaseHelper.getWorkouts(). Two flags carry
 * work across the lifecycle. backPressedPending lets a back press wait until an interstitial has
 * been shown, and needsRefresh makes the next onResume reload the list. attachBaseContext and
 * applyOverrideConfiguration apply the language stored in settings while keeping the incoming
 * uiMode.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import androidx.appcompat.app.AppCompatActivity;
import com.talnotec.female.kickboxingfitness.databinding.MyWorkoutBinding;

import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.talnotec.female.kickboxingfitness.config.RemoteConfig;

import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.activity.ui.food.AdLoadCallback;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;


import java.util.ArrayList;
import java.util.Locale;

import com.talnotec.female.kickboxingfitness.customui.SpacingItemDecoration;

import com.google.android.gms.ads.AdRequest;

import app.adapter.CategoryAdapter;

@SuppressLint("NonConstantResourceId")
public class MyWorkoutActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set just before an interstitial is shown on back; onResume reads it to finish the back
     * navigation that the ad interrupted.
     */
    public boolean backPressedPending = false;
    /**
     * When true, the next onResume clears it and rebuilds the list, so workouts changed while
     * another screen was on top are shown.
     */
    public boolean needsRefresh = false;
    public MyWorkoutBinding binding;
    public AppSettings prefs;
    public DatabaseHelper workoutManager;
    public CategoryAdapter adapter;
    /**
     * A non-null value diverts the back press to the ad; while it is null, back behaves normally.
     */
    public InterstitialAd interstitialAd;
    public PlanRepository customPlan;
    public PlanRepository appRepository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558450, null, false);
        // missingId is updated before each lookup, so if any lookup returns null the exception
        // below names that view.
        int missingId = 2131361882;
        AdView adView = (AdView) ViewBindings.findChildViewById(view, 2131361882);
        if (adView != null) {
            missingId = 2131362151;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362151);
            if (fab != null) {
                missingId = 2131362569;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362569);
                if (recyclerView != null) {
                    // The root is cast to RelativeLayout, so the layout's top view must be one.
                    RelativeLayout root = (RelativeLayout) view;
                    binding = new MyWorkoutBinding(root, adView, fab, recyclerView, 6);
                    setContentView(root);

                    prefs = new AppSettings(this);
                    customPlan = new PlanRepository(2);
                    // Takes the repository held by the application object; the cast requires the
                    // running Application to be a FitnessApplication.
                    appRepository = ((FitnessApplication) getApplicationContext()).repository;

                    ((FloatingActionButton) binding.fab).setOnClickListener(new ClickRouter(this, 21));

                    workoutManager = DatabaseHelper.getInstance(this);

                    //Banner ads layout
                    ((AdView) binding.adView).setVisibility(View.GONE);
                    // The banner starts hidden, and an ad request is made only when both settings
                    // checks pass; the interstitial below repeats the same two checks.
                    if (prefs.canShowAds() && prefs.isAdsAllowed()) {

                        AdRequest.Builder builder = new AdRequest.Builder();

                        AdRequest adRequest = new AdRequest(builder);
                        ((AdView) binding.adView).a(adRequest);
                        ((AdView) binding.adView).setAdListener(new BannerAdListener(this, 11));
                    }
                    if (prefs.canShowAds() && prefs.isAdsAllowed()) {
                        // The interstitial additionally needs the RemoteConfig lookup for
                        // "inter_my_workout" to return true; AdLoadCallback receives the outcome
                        // of the load.
                        if (RemoteConfig.e().c("inter_my_workout")) {

                            AdRequest.Builder builder = new AdRequest.Builder();
                            AdRequest adRequest = new AdRequest(builder);
                            InterstitialAd.load(MyWorkoutActivity.this, "YOUR_AD_UNIT_ID", adRequest,
                                    new AdLoadCallback(this, 3));
                        }
                    }

                    // Runs last, because setupRecyclerView reads workoutManager, which is assigned
                    // above.
                    setupRecyclerView();
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; missingId holds the first ID
        // that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Builds a new adapter on each call, copies the current database rows into it and attaches it
     * to the list; onResume calls this again whenever needsRefresh is set.
     */
    public final void setupRecyclerView() {
        adapter = new CategoryAdapter(0);
        adapter.items = new ArrayList<>();
        adapter.extra = this;

        //Load data from Database
        ArrayList workouts = workoutManager.getWorkouts();
        // The adapter's own list is cleared and refilled in place; an empty result from the
        // database leaves the list showing nothing.
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(workouts);
        adapter.notifyDataSetChanged();

        ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(this, 1));

        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // The list uses a one-column GridLayoutManager, and the -1 index appends this spacing
        // decoration after any decorations already on the list.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(this);
        ((RecyclerView) binding.recyclerView).addItemDecoration(spacingItemDecoration, -1);
    }
    @Override
    public final void onBackPressed() {
        // With an ad loaded, back only shows the ad and records the pending back press; the
        // activity stays open until onResume completes it.
        if (interstitialAd != null) {
            backPressedPending = true;
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (backPressedPending) {
            backPressedPending = false;
            // Calls the superclass directly rather than the override above, so the interstitial
            // check is skipped and the ad is not shown a second time.
            super.onBackPressed();
        }
        if (needsRefresh) {
            needsRefresh = false;
            setupRecyclerView();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed, so it also shows a loaded
            // interstitial first.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration into the override but keeps the override's
        // uiMode, so the locale set in attachBaseContext stays in effect; a null override is
        // passed through unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        String lang = AppSettings.getPreferences(newBase)
                .getString("ST_LANGUAGE", "");
        String uiLanguage = Locale.getDefault().getLanguage();
        // A stored "ST_LANGUAGE" value longer than two characters is cut to its first two, e.g.
        // "pt-BR" gives "pt"; an empty value, or one of two characters or fewer, uses the device
        // default language.
        uiLanguage = lang.isEmpty() ? uiLanguage : (lang.length() > 2 ? lang.substring(0, 2) : uiLanguage);
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, uiLanguage));
    }
}
