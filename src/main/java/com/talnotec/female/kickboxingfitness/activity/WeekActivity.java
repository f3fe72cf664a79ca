/*
 * Shows one plan's days as a single-column list with a banner image, a progress bar and a
 * days-left count, and starts the next day's screen. loadPlan reads the parcelable "PLAN" from the
 * intent extras, fetches its days from the application repository and reads saved progress,
 * rebuilding the adapter and views each time it runs. Starting a day writes "DAY_NUMBER" into the
 * shared extras bundle. It opens RestTimeActivity for a day with no exercises and PreviewActivity
 * otherwise, and sets needsRefresh so onResume reloads the progress on return. When every day is
 * complete, a restart dialog is offered.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import app.adapter.WeekAdapter;

import java.util.ArrayList;
import java.util.Locale;

import com.talnotec.female.kickboxingfitness.model.WorkoutDay;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import listener.RestartDialogListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class WeekActivity extends AppCompatActivity implements WeekAdapter.WeekItemListener {

    public static final int INITIAL_STATE = 0;

    public AppSettings appHelper;
    public CategoryObject plan;
    // completedDays also serves as the zero-based index of the next day to start.
    public int totalDays, completedDays;
    // The launching intent's bundle; startDay mutates it and forwards it to each day screen.
    public Bundle extras;
    public ArrayList days;
    // Set before a day screen is launched, so the next onResume reloads the plan once.
    public boolean needsRefresh = false;

    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.rc_week)
    public RecyclerView mWeekRc;
    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.plan_progressBar)
    public ProgressBar mPlanProgress;
    @BindView(R.id.txt_plan_progress)
    public TextView mPlanCount;
    public WeekAdapter weekAdapter;

    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = preferences.getString("ST_LANGUAGE", "");

        // A stored value that is empty or at most two characters long uses the device language; a
        // longer one keeps its first two characters.
        if (language.isEmpty() || language.length() <= 2) {
            language = Locale.getDefault().getLanguage();
        } else {
            language = language.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.wrap(newBase, language));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_old);
        // Binding must happen before loadPlan, which uses mWeekRc, mBanner, mPlanProgress and
        // mPlanCount.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // loadPlan also creates appHelper, which the ad check below needs, so it must run first.
        loadPlan();

        // Init Ad
        mAdBanner = (AdView) findViewById(R.id.adView);
        // The banner stays hidden unless both settings allow a request.
        mAdBanner.setVisibility(View.GONE);
        if (appHelper.shouldShowAds() && appHelper.isBannerEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(WeekActivity.this));
        }
    }

    public final void loadPlan() {
        // On the first load, a missing "PLAN" extra leaves plan null and the repository call
        // throws. Any exception here is caught and printed, and the remaining setup is skipped.
        try{
            appHelper = new AppSettings(this);

            extras = getIntent().getExtras();
            if (extras != null) {
                plan = extras.getParcelable("PLAN");
            }
            days = ((FitnessApplication) getApplicationContext()).repository.getDays(plan.daysSource);
            totalDays = days.size();
            // Saved progress is keyed by the plan id and counts the days already finished.
            completedDays = appHelper.getProgress(plan.id);

            setTitle(plan.name.toUpperCase());

            // A fresh adapter is created on each reload, so it always gets the latest totalDays
            // and currentDay.
            mWeekRc.setLayoutManager(new GridLayoutManager(this, 1));
            mWeekRc.setNestedScrollingEnabled(false);
            weekAdapter = new WeekAdapter();
            weekAdapter.listener = WeekActivity.this;
            mWeekRc.setAdapter(weekAdapter);
            weekAdapter.totalDays = totalDays;
            weekAdapter.currentDay = completedDays;

            // plan.image is a file name inside the app's assets under the demo folder.
            Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/demo/" + plan.image)).into(mBanner);
            mPlanProgress.setMax(totalDays);
            mPlanProgress.setProgress(completedDays);
            // For example, 30 days with 12 done shows "18 " followed by the days-left text.
            mPlanCount.setText((totalDays - completedDays) + " " + getString(R.string.txt_day_left));

            // Once all days are done, the restart offer appears on every load, including each
            // reload after returning from a day.
            if(completedDays >= days.size()){
                showRestartDialog();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Cancel only closes the dialog; OK is handled by RestartDialogListener, which is given this
    // activity.
    public final void showRestartDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(WeekActivity.this);
        String message = getString(R.string.txt_restart_progress) + " " + plan.name;
        builder.setMessage(message);
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        builder.setPositiveButton(getString(android.R.string.ok), new RestartDialogListener(WeekActivity.this));
        builder.show();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @OnClick(R.id.btn_goto)
    public void onClick(){
        startDay(completedDays);
    }

    // Validates dayNum against the loaded days before launching. For example, with 5 days and
    // dayNum 5, it shows "Full Workout!" and offers a restart instead. An empty plan shows "No
    // Workout!".
    public final void startDay(int dayNum) {
        try{
            if(days.size() == 0){
                Toast.makeText(this,"No Workout!",Toast.LENGTH_SHORT).show();
                return;
            }
            if(dayNum >= days.size()){
                Toast.makeText(this,"Full Workout!",Toast.LENGTH_SHORT).show();
                showRestartDialog();
                return;
            }
            // A day with an empty exercises list opens the rest screen instead of the preview.
            if(((WorkoutDay)days.get(dayNum)).exercises.size() == 0) {
                // The day number is written into the shared extras, so later launches from this
                // screen carry the new value.
                extras.putInt("DAY_NUMBER", dayNum);
                needsRefresh = true;
                Intent intent = new Intent(this, RestTimeActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
            }else{
                needsRefresh = true;
                Intent intent = new Intent(this, PreviewActivity.class);
                extras.putInt("DAY_NUMBER", dayNum);
                intent.putExtras(extras);
                startActivity(intent);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_week, menu);
        // The edit item is hidden, so the action_edit case below runs only if the item is visible.
        menu.findItem(R.id.action_edit).setVisible(false);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_reset:
                showRestartDialog();
                return true;
            case R.id.action_edit:
                Intent intent = new Intent(this, CustomMyWorkoutActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is reset first, so each launched day causes a single reload.
        if(needsRefresh){
            needsRefresh = false;
            loadPlan();
        }
    }
}
