/*
 * Lets the user choose how many days a week to train and which day starts the week, then stores
 * both in shared preferences and returns RESULT_OK. onCreate reads the saved values, which default
 * to a goal of 5 and day index 0. It puts them into a 1 to 7 number picker and a three-entry
 * spinner of localized day names. attachBaseContext and applyOverrideConfiguration run before
 * onCreate and set the language and configuration for the screen. saveGoal writes the current
 * goalOfWeek and firstDayOfWeek fields, not the widgets' values.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content.SetupListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;

import com.talnotec.female.kickboxingfitness.config.RemoteConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

public class SetGoalActivity extends AppCompatActivity {
    /**
     * Created in onCreate, so it is null before then; saveGoal relies on it through its shared
     * editor.
     */
    public AppSettings prefs;
    /**
     * Spinner position of the first day: 0 Monday, 1 Saturday, 2 Sunday. Code in this class sets
     * it only in onCreate.
     */
    public int firstDayOfWeek = 0;
    /**
     * Weekly goal in days, kept within 1 to 7 by the picker; code in this class sets it only in
     * onCreate.
     */
    public int goalOfWeek = 5;
    public String[] dayNames = new String[3];
    @BindView(R.id.npkWeekGoal)
    public NumberPicker npkWeekGoal;
    @BindView(R.id.spFirstDayOfWeek)
    public Spinner spFirstDayOfWeek;

    @Override
    public final void attachBaseContext(Context newBase) {
        // A stored language tag is used only when it is longer than two characters, and then only
        // its first two letters. For example "fr_CA" gives "fr", while an empty or two-letter
        // value falls back to the device language.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleHelper.wrap(newBase, !lang.isEmpty() && lang.length() > 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_goal_old);
        ButterKnife.bind(this);
        setTitle(getString(R.string.txt_week_goal));
        this.prefs = new AppSettings(this);
        // The "EEEE" pattern yields the full weekday name in the device locale, e.g. "Monday" or
        // "lundi".
        DateFormat dowFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        this.goalOfWeek = this.prefs.sharedPreferences.getInt("GOAL_OF_WEEK", 5);
        this.firstDayOfWeek = this.prefs.sharedPreferences.getInt("FIRST_DAY_OF_WEEK", 0);
        this.npkWeekGoal.setMinValue(1);
        this.npkWeekGoal.setMaxValue(7);
        this.npkWeekGoal.setValue(this.goalOfWeek);
        // Without wrapping, scrolling stops at 1 and 7 instead of jumping from 7 back to 1.
        this.npkWeekGoal.setWrapSelectorWheel(false);
        // Day names offered as first day of the week: Monday, Saturday, Sunday
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // The spinner position of 0 to 2 is what gets stored as FIRST_DAY_OF_WEEK.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Setting only DAY_OF_WEEK moves the calendar within its current week; the date doesn't
        // matter because only the weekday name is formatted.
        this.dayNames[0] = dowFormat.format(cal.getTime());
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        this.dayNames[1] = dowFormat.format(cal.getTime());
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        this.dayNames[2] = dowFormat.format(cal.getTime());
        this.spFirstDayOfWeek.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, this.dayNames));
        this.spFirstDayOfWeek.setOnItemSelectedListener(new SetupListener(this, 21));
        // Setting the stored selection after the listener is attached may notify the listener with
        // the saved position.
        this.spFirstDayOfWeek.setSelection(this.firstDayOfWeek);
        this.npkWeekGoal.setOnValueChangedListener(new SetupListener(this, 20));
        AdView adBanner = findViewById(R.id.adView);
        // The banner stays hidden and unloaded unless ads are allowed, enabled locally and enabled
        // by the "banner" remote setting.
        adBanner.setVisibility(View.GONE);
        // All three checks must pass, and they short-circuit in order, so remote config is read
        // only when the two local settings allow ads.
        if (this.prefs.canShowAds() && this.prefs.isBannerEnabled() && RemoteConfig.getInstance().getBoolean("banner")) {
            adBanner.loadAd(new AdRequest.Builder().build());
            adBanner.setAdListener(new BannerAdListener(adBanner));
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The override keeps only its own uiMode (the night-mode flags). Everything else,
        // including locale, is copied from the base context's resources, so the language chosen in
        // attachBaseContext is not replaced.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.btn_save})
    public void saveGoal() {
        this.prefs.editor.putInt("GOAL_OF_WEEK", this.goalOfWeek);
        // Each commit writes to disk synchronously on the main thread, so the goal is already
        // persisted before the first day is written.
        this.prefs.editor.commit();
        this.prefs.editor.putInt("FIRST_DAY_OF_WEEK", this.firstDayOfWeek);
        this.prefs.editor.commit();
        // The launching intent is reused as the result.
        Intent intent = getIntent();
        // RESULT is always false on this path; success is signalled by RESULT_OK.
        intent.putExtra("RESULT", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
