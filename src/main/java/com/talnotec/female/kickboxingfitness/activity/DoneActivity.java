/*
 * Reads the finished workout from intent extras in onCreate and fills the summary from it. The
 * stored settings decide three things here: the Google Fit switch's state, whether the banner
 * loads, and whether the rating dialog opens. attachBaseContext picks the language before any view
 * exists, and the share button sends a store address through the system chooser.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import b.q.y;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.DialogRating;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.HistoryWorkoutObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import java.util.Locale;

/**
 * The old player's results: the plan and day done, exercises, calories and active time of the
 * workout the player stored (HISTORY); share, Google Fit sync, and the rating dialog now and then.
 */
public class DoneActivity extends AppCompatActivity {
    public AdView mAdBanner;
    public TextView txtCompleted;
    public TextView txtExerciseCount;
    public TextView txtCalCount;
    public TextView txtTimeCount;
    public Switch mSWGoogleFit;

    public AppSettings settings;
    public WorkoutDay plan;
    public CategoryObject planSummary;
    public HistoryWorkoutObject history;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_done);
        settings = new AppSettings(this);
        mSWGoogleFit = findViewById(R.id.sw_google_fit);
        // The switch is found by id rather than bound, and starts from the saved choice.
        mSWGoogleFit.setChecked(settings.isSyncGoogleFit());
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, every count keeps its layout text; with them, all three objects must be
        // present or the lines below throw NullPointerException.
        if (extras != null) {
            plan = extras.getParcelable("PLAN_OBJECT");
            planSummary = extras.getParcelable("PLAN");
            history = extras.getParcelable("HISTORY");
            txtCompleted.setText(getString(R.string.txt_day_completed, planSummary.name, history.day));
            // The exercise count is the size of the plan's action list, not a figure stored in the
            // history.
            txtExerciseCount.setText("" + plan.actions.size());
            txtCalCount.setText("" + history.calories);
            int seconds = history.getWorkoutTime();
            // Example: 125 seconds shows "02:05"; minutes are not capped, so 3700 seconds shows
            // "61:40".
            txtTimeCount.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
        // The banner loads only when ads and banners are both enabled; otherwise its space is
        // removed with GONE.
        if (settings.isAdEnabled() && settings.isBannerEnabled()) {
            mAdBanner.a(new AdRequest(new AdRequest.a_2()));
        } else {
            mAdBanner.setVisibility(View.GONE);
        }
        // As on the new results screen: not rated yet, rating allowed, every third opening.
        if (!settings.preferences.getBoolean("IS_RATED", false) && settings.canShowRateDialog()
                && settings.getOpenCount() % 3 == 1) {
            // On open counts 1, 4, 7 and so on the remainder is 1, so the dialog can open on those
            // openings only.
            new DialogRating().show(getSupportFragmentManager(), "RATE");
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString("ST_LANGUAGE", "");
        // A stored value longer than two characters is cut to its language part, so "pt_BR" gives
        // "pt"; otherwise, including the empty default, the device's language is used.
        lang = lang.length() > 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage();
        // Runs before onCreate, so the chosen language already applies when the layout is
        // inflated.
        super.attachBaseContext(y.b(newBase, lang));
    }

    // The Google Fit switch keeps the choice (SYNC_GOOGLE_FIT).
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        settings.setSyncGoogleFit(isChecked);
    }

    public void onClick(View view) {
        // Only the share button is handled; the text is a store address built from this app's
        // package name and offered through the system chooser.
        if (view.getId() == R.id.btn_share) {
            FirebaseAnalytics.getInstance(this).a(new Bundle(), "click_btn_share_scr_done");
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, getString(R.string.txt_share_via)));
        }
    }
}
