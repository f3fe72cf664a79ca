/*
 * Lists the workouts stored in DatabaseHelper and lets the user add one through a dialog. onCreate
 * binds the views, requests banner and interstitial ads when both ad settings allow, and then
 * calls populateWorkouts. That method builds a fresh MyWorkoutAdapter, fills it and attaches it to
 * a single-column list, and onResume repeats it when mNeedsReload is set. The add button opens a
 * dialog whose OK handling is given to AddWorkoutDialogListener. The saved language picks the
 * locale, and back waits for onResume while an interstitial is stored.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.common.adapter.MyWorkoutAdapter;

import java.util.ArrayList;
import java.util.Locale;

import tracking.Tracker;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import listener.AddWorkoutDialogListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.ads.AdLoadListener;

@SuppressLint("NonConstantResourceId")
public class MyWorkoutActivity extends AppCompatActivity implements MyWorkoutAdapter.OnWorkoutSelectedListener {
    @BindView(R.id.rc_my_workout)
    public RecyclerView mRcWorkout;
    public MyWorkoutAdapter mAdapter;
    public com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * This class only reads and clears the flag; onResume rebuilds the list once each time it is
     * found true.
     */
    public boolean mNeedsReload = false;
    public boolean mBackPending = false;
    public DatabaseHelper mWorkoutRepository;
    public AppSettings mAdConfig;
    public Tracker mTracker;
    public PlanRepository mAppHelper;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @Override
    public final void attachBaseContext(Context newBase) {
        // Saved app language, empty when none was chosen
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        // Two characters or fewer, including none, means the device language; "es_MX" would give
        // "es".
        if (lang.isEmpty() || lang.length() <= 2) {
            super.attachBaseContext(LocaleHelper.setLocale(newBase, Locale.getDefault().getLanguage()));
        } else {
            super.attachBaseContext(LocaleHelper.setLocale(newBase, lang.substring(0, 2)));
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_workout_old);
        // Binding must precede every use of mAdBanner and mRcWorkout below, which are null until
        // bound.
        ButterKnife.bind(this);
        mAdConfig = new AppSettings(this);
        mTracker = new Tracker();
        // The application context is cast to FitnessApplication to reach its shared repository.
        mAppHelper = ((FitnessApplication) getApplicationContext()).repository;
        mWorkoutRepository = DatabaseHelper.getInstance(MyWorkoutActivity.this);
        // The banner starts hidden whether or not an ad is requested; BannerAdListener is given
        // this activity.
        mAdBanner.setVisibility(View.GONE);
        if (mAdConfig.isAdEnabled() && mAdConfig.isAdAllowed()) {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.a_2());
            mAdBanner.a(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(this));
        }
        if (mAdConfig.isAdEnabled() && mAdConfig.isAdAllowed()) {
            String adId = getString(R.string.ad_interstitial_unit_id);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.a_2());
            com.google.android.gms.ads.interstitial.InterstitialAd.b(this, adId, adRequest, new AdLoadListener(this));
        }
        populateWorkouts();
    }

    /**
     * Each call makes a new adapter and sets it on the list, so a reload replaces the old rows
     * rather than adding to them.
     */
    public final void populateWorkouts() {
        mAdapter = new MyWorkoutAdapter();
        // All workouts are read from the database on each call, and the list is returned directly
        // to this thread.
        ArrayList workouts = mWorkoutRepository.getWorkouts();
        mAdapter.workouts.clear();
        mAdapter.workouts.addAll(workouts);
        mAdapter.notifyDataSetChanged();
        // This activity is set as the adapter's workoutListener, through the
        // OnWorkoutSelectedListener interface it implements.
        mAdapter.workoutListener = this;
        // A grid with a span of 1 lays the rows out as a single column.
        mRcWorkout.setLayoutManager(new GridLayoutManager(this, 1));
        mRcWorkout.setAdapter(mAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRcWorkout.addItemDecoration(decoration, -1);
    }

    @OnClick(R.id.fb_add)
    public void showAlertAddMyWorkout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_create_my_workout, null);
        NumberPicker numberPicker = dialogView.findViewById(R.id.npk_reps_number);
        // The picker is left out of its parent's state saving but can still save its own state.
        numberPicker.setSaveFromParentEnabled(false);
        numberPicker.setSaveEnabled(true);
        // The picker ranges from 1 to 60 and opens at 28; with wrapping, scrolling up from 60
        // reaches 1.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(60);
        numberPicker.setValue(28);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen by scrolling rather than typing.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setWrapSelectorWheel(true);
        final EditText nameEdit = dialogView.findViewById(R.id.edt_my_workout_name);
        builder.setView(dialogView);
        // The OK button gets no listener here: the show listener, which gets the name field, the
        // picker and the dialog, sets it.
        builder.setPositiveButton(getString(R.string.txt_ok), null);
        // Cancel has no listener, so the dialog's default dismissal is all that happens.
        builder.setNegativeButton(getString(R.string.txt_cancel), null);
        final AlertDialog dialog = builder.create();
        // The show listener must be set before show(), since it runs when the dialog appears.
        dialog.setOnShowListener(new AddWorkoutDialogListener(nameEdit, numberPicker, dialog, this));
        dialog.show();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Only uiMode is kept from the override; the rest comes from the base context's
            // configuration, which carries the chosen language.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onBackPressed() {
        // While an interstitial is stored, back only sets mBackPending and calls e on the ad;
        // onResume performs the step.
        if (mInterstitialAd != null) {
            mBackPending = true;
            mInterstitialAd.e(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same path as the back key, and returning true consumes it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Finish the back navigation that was held for the interstitial
        if (mBackPending) {
            mBackPending = false;
            // This calls the superclass directly, so the interstitial cannot hold back navigation
            // a second time.
            super.onBackPressed();
        }
        if (mNeedsReload) {
            // The flag is cleared before rebuilding, so one request gives one rebuild.
            mNeedsReload = false;
            populateWorkouts();
        }
    }
}
