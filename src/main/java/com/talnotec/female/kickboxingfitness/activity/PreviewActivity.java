/*
 * Shows one day of a workout plan before it is played, and lets the user edit that day's exercise
 * list. onCreate reads the plan and zero-based day from the intent extras, loads every day of the
 * plan file into a WorkoutSession, and lists the chosen day through a DemoAdapter that shares that
 * session. It also fills a summary of exercise count, duration and calories. The options menu
 * toggles edit mode, adds exercises through SelectExerciseActivity (request 1010), rebuilds days
 * from the bundled asset, and writes all days back to the repository when edit mode ends. Locked
 * plans for non-premium users show an unlock dialog, which is closed by a rewarded ad or by a
 * premium result (request 1112). Nearly every handler uses the session, adapter and extras set up
 * in onCreate.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.common.adapter.DemoAdapter;
import com.talnotec.female.kickboxingfitness.customui.CustomAppBarLayoutBehavior;
import com.talnotec.female.kickboxingfitness.customui.DialogEditWorkout;

import com.talnotec.female.kickboxingfitness.utils.WorkoutSession;

import java.util.ArrayList;
import java.util.Locale;

import kc.DragSwipeCallback;
import kc.PremiumCallback;
import app.dialogs.UnlockTrainingDialog;

import com.talnotec.female.kickboxingfitness.model.WorkoutDay;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;

import n5.l_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.ads.RewardAdLoadListener;

/**
 * The activity is the listener for its adapter, the go button, the unlock dialog, the premium
 * callback and the edit-workout dialog, so all of them call back into the same session state held
 * here.
 */
@SuppressLint({"NonConstantResourceId", "DefaultLocale", "SetTextI18n"})
public class PreviewActivity extends AppCompatActivity implements DemoAdapter.DemoAdapterListener, View.OnClickListener,
        UnlockTrainingDialog.UnlockTrainingListener, PremiumCallback, DialogEditWorkout.EditWorkoutListener {

    // The @BindView fields are filled by ButterKnife.bind in onCreate and are null before that
    // call.
    @BindView(R.id.rc_demo)
    public RecyclerView mDemoRc;
    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.txt_level)
    public TextView mPlanLevel;
    @BindView(R.id.txt_exercise_count)
    public TextView mTotal;
    @BindView(R.id.txt_kcal)
    public TextView mKcal;
    @BindView(R.id.txt_time_execution)
    public TextView mExecutionTime;
    @BindView(R.id.cb_x2)
    public CheckBox mCbX2;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.app_bar)
    public AppBarLayout mAppBarLayout;

    public AppSettings appPreferences;
    // Plan parcel from the "PLAN" extra; its planType, accessType and planFile drive the labels,
    // the locking and the file that is loaded and saved.
    public CategoryObject workoutPlan;
    public PlanRepository planRepository;
    // Holds every day of the plan file plus the index of the day shown; the adapter and this
    // activity read and edit the same instance.
    public WorkoutSession workoutSession;
    public DemoAdapter demoAdapter;
    // The launching intent's bundle, reused and mutated when starting SelectExerciseActivity and
    // WorkoutActivity.
    public Bundle extras;
    // selectedPosition is the index in the current day's list that replaceExercise overwrites, and
    // it is not set in this file; dayNumber is the zero-based day from "DAY_NUMBER".
    public int selectedPosition, dayNumber;

    // Only cleared to null in this file; while it is null, showRewardAd shows a toast instead of
    // an ad.
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    // Kept so the edit/save toggle can show and hide the add and reset items.
    public Menu optionsMenu;
    public ItemTouchHelper itemTouchHelper;
    // False means viewing; each press of the save item flips it and mirrors it into the adapter.
    public boolean editMode = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1010) {
            Bundle extras = data.getExtras();
            ArrayList<Integer> addActions = extras.getIntegerArrayList("ADD_ACTIONS");
            if (addActions != null && addActions.size() > 0) {
                // The count is taken before appending, so with 8 exercises and 3 picked the
                // adapter is told of 3 new items starting at position 8.
                int lastPosition = workoutSession.getExerciseCount();
                // Each picked action id is appended to the current day with a fixed time of 30.
                for (int actionId : addActions)
                    workoutSession.days.get(workoutSession.dayIndex).addExercise(new WorkoutDay.DayExercise(actionId, 30));

                demoAdapter.addItems(lastPosition, addActions.size());
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 1112) {
            // This uses the same tag the dialog was shown under in onCreate. The premium screen
            // always answers RESULT_OK; only a premium member closes the dialog.
            UnlockTrainingDialog unlockTrainingDialog = (UnlockTrainingDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining");

            Bundle extras = data.getExtras();
            if (extras.getBoolean("PREMIUM_MEMBER", false)) {
                unlockTrainingDialog.dismiss();
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Stored values of two characters or fewer, including empty, fall back to the device
        // language, and longer ones keep their first two letters, so "en_US" gives "en" while "fr"
        // gives the device language.
        String lang = base.getSharedPreferences("ST_PRO", Context.MODE_PRIVATE).getString("ST_LANGUAGE", "");
        if(lang.isEmpty() || lang.length() <= 2)
            lang = Locale.getDefault().getLanguage();
        else
            lang = lang.substring(0, 2);

        super.attachBaseContext(LocaleHelper.wrap(base, lang));
    }

    @Override
    public void onClick(View v) {
        // btn_goto is the only view registered with this listener, so other ids do nothing.
        if (v.getId() == R.id.btn_goto) {
            // The current day is added to the incoming extras bundle itself. WorkoutActivity
            // therefore also receives "PLAN", "DAY_NUMBER" and any "PARENT" already put there.
            // It plays the day as edited here and records it as the 1-based day being started.
            extras.putParcelable("PLAN_OBJECT", workoutSession.days.get(workoutSession.dayIndex).syncActions());
            appPreferences.setCurrentDay(dayNumber + 1);
            Intent intent = new Intent(this, WorkoutActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appPreferences = new AppSettings(this);
        findViewById(R.id.btn_goto).setOnClickListener(this);

        extras = getIntent().getExtras();
        // The session, adapter, labels and summary are set up only when the intent carries extras.
        if (extras != null) {
            workoutPlan = extras.getParcelable("PLAN");
            dayNumber = extras.getInt("DAY_NUMBER");

            FitnessApplication app = (FitnessApplication) getApplicationContext();
            planRepository = app.repository;

            // The banner comes from the app's assets under demo/, named by the plan's demoAsset,
            // and is loaded by Glide.
            com.bumptech.glide.Glide.with(this)
                    .load(Uri.parse("file:///android_asset/demo/" + workoutPlan.demoAsset))
                    .into(mBanner);

            // Type 2 shows the plan level, and types 1 and 3 show the 1-based day (dayNumber 0
            // gives "Day 1" via txt_day); any other type leaves the text as laid out.
            switch (workoutPlan.planType) {
                case 2:
                    mPlanLevel.setText("Level " + workoutPlan.level);
                    break;
                case 1:
                case 3:
                    mPlanLevel.setText(getString(R.string.txt_day) + " " + (dayNumber + 1));
                    break;
            }
            setTitle(workoutPlan.title.toUpperCase());

            workoutSession = new WorkoutSession(planRepository);
            // The session holds every day of the plan, and dayIndex picks the one listed here and
            // started by the go button.
            workoutSession.days = planRepository.getDays(workoutPlan.planFile);
            workoutSession.dayIndex = dayNumber;
            // A separate list of clones, so adding, replacing or removing items in the day's own
            // list leaves this snapshot as it was loaded.
            workoutSession.originalExercises = new ArrayList<>();
            for (WorkoutDay.DayExercise exercise : workoutSession.days.get(workoutSession.dayIndex).exercises) {
                workoutSession.originalExercises.add(exercise.clone());
            }

            demoAdapter = new DemoAdapter(this, this, this, workoutSession);
            // DragSwipeCallback wraps the adapter, so drag and swipe gestures on rows are passed
            // to it.
            itemTouchHelper = new ItemTouchHelper(new DragSwipeCallback(demoAdapter));

            // Attach the touch helper to the list, detaching it from a previous list first
            itemTouchHelper.attachToRecyclerView(mDemoRc);

            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            mDemoRc.addItemDecoration(itemDecoration, -1);

            // A one-column grid, which lays the exercises out as a plain vertical list.
            mDemoRc.setLayoutManager(new GridLayoutManager(this, 1));
            mDemoRc.setAdapter(demoAdapter);
            // Nested scrolling stays off while viewing; entering edit mode turns it on.
            mDemoRc.setNestedScrollingEnabled(false);

            // accessType 2 marks a locked plan. The "UnlockTraining" tag is how onActivityResult
            // and showRewardAd find this dialog again.
            if (workoutPlan.accessType == 2 && !appPreferences.isPremium()) {
                UnlockTrainingDialog dialog = new UnlockTrainingDialog();
                dialog.show(getSupportFragmentManager(), "UnlockTraining");
            }
            updateSummary();

            mCbX2.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
        }

        mAdBanner = findViewById(R.id.adView);
        // The banner starts hidden, and an ad is requested only when both the ads and banner
        // settings are enabled.
        mAdBanner.setVisibility(View.GONE);
        if (appPreferences.adsEnabled() && appPreferences.bannerEnabled()) {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.a_2());
            mAdBanner.a(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(this));
        }

        // Load reward video
        if (rewardedAd == null && workoutPlan.accessType == 2 && !appPreferences.isPremium()) {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.a_2());
            com.google.android.gms.ads.rewarded.RewardedAd.b(
                    this, getString(R.string.ad_video_reward_id), adRequest, new RewardAdLoadListener(this));
        }
    }

    @SuppressLint("DefaultLocale")
    public final void updateSummary() {
        mTotal.setText("" + workoutSession.getExerciseCount());
        // Total time is the exercise seconds plus one rest per exercise, with the rest taken from
        // "REST_TIME" (default 20); 10 exercises totalling 300 s give 300 + 200 = 500 s.
        int totalTime = workoutSession.getTotalSeconds()
                + workoutSession.getExerciseCount() * Integer.parseInt(appPreferences.prefs.getString("REST_TIME", "20"));
        int minutes = totalTime / 60;
        int seconds = totalTime % 60;
        // 500 s formats as " 8:20", because %2d pads the minutes with a space to two characters.
        mExecutionTime.setText(String.format("%2d:%02d",minutes, seconds));

        // 500 kcal per hour of exercise, scaled by the user's weight relative to 65 kg
        float baseKcal = workoutSession.getTotalSeconds() / 3600.0f * 500;
        // Rest is left out of the calories: 300 s gives 41.67 base kcal, and at 78 kg that is 78 /
        // 65 × 41.67 ≈ 50, shown after truncation as "50".
        float kcal = appPreferences.getCurrentWeight() / 65f * baseKcal;
        mKcal.setText("" + (int)kcal);
    }

    @Override
    public void replaceExercise(WorkoutDay.DayExercise newExercise) {
        // Overwrites the current day's exercise at selectedPosition and redraws only that row, so
        // selectedPosition must already point at the row being edited.
        workoutSession.days.get(workoutSession.dayIndex).exercises.set(selectedPosition, newExercise);
        demoAdapter.refreshItem(selectedPosition);
    }

    @Override
    public void showRewardAd() {
        // Without a loaded ad the unlock dialog stays open and only a toast appears.
        if (rewardedAd == null) {
            Toast.makeText(this, "No ads to show!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both overrides below clear rewardedAd, so later calls show the toast until another ad is
        // assigned.
        rewardedAd.c(new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void h() {
                rewardedAd = null;
            }

            @Override
            public void i() {
                Log.d("HAHA", "onAdFailedToShowFullScreenContent");
                rewardedAd = null;
            }
        });

        rewardedAd.d(this, new l_2() {
            @Override
            public void b() {
                Log.d("TAG", "The user earned the reward.");

                UnlockTrainingDialog unlockTrainingDialog = (UnlockTrainingDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining");
                // Earning the reward dismisses the same tagged dialog shown in onCreate, unlocking
                // the plan for this visit.
                unlockTrainingDialog.dismiss();
            }
        });
    }

    @Override
    public void openPremium() {
        // The answer comes back to onActivityResult under request 1112.
        startActivityForResult(new Intent(this, PremiumActivity.class), 1112);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_reset:
                // Reset rebuilds every day from the bundled asset "plan/<planFile>" for plan types
                // up to 2, numbering orders 0, 25, 50 and so on; type 3 skips the rebuild but
                // still refreshes. If the JSON is malformed, the days parsed before the error
                // still replace the session's days.
                if (workoutPlan.planType <= 2){
                    PlanRepository repository = workoutSession.repository;
                    ArrayList<WorkoutDay> days = new ArrayList<>();
                    try {
                        JSONArray plan = new JSONArray(repository.readAsset("plan/" + workoutPlan.planFile));
                        for (int i = 0; i < plan.length(); i++) {
                            JSONObject dayObject = plan.getJSONObject(i);
                            WorkoutDay day = new WorkoutDay();
                            day.name = dayObject.getString("name");
                            day.order = i * 25;
                            JSONArray exercises = dayObject.getJSONArray("exercises");
                            for (int j = 0; j < exercises.length(); j++) {
                                JSONObject exerciseObject = exercises.getJSONObject(j);
                                int actionId = exerciseObject.getInt("actionId");
                                int time = exerciseObject.getInt("time");
                                day.addExercise(new WorkoutDay.DayExercise(actionId, time));
                            }
                            days.add(day);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The change is only in memory until edit mode is left. dayIndex is kept, so
                    // the same position is shown from the fresh list, and originalExercises is not
                    // touched.
                    workoutSession.days = days;
                }

                updateSummary();
                demoAdapter.refresh();
                return true;
            case R.id.action_add:
                Intent intent = new Intent(this, SelectExerciseActivity.class);
                // "PARENT" is written into the shared extras bundle, so it stays there for later
                // screens launched with it; the picked ids return under request 1010.
                extras.putInt("PARENT", 0);
                intent.putExtras(extras);
                startActivityForResult(intent, 1010);

                return true;
            case R.id.action_save:
                // One item serves as both edit and save. Entering edit mode collapses the app bar,
                // unlocks its scrolling and shows add and reset; leaving it expands the bar, locks
                // scrolling, hides them and saves.
                editMode = !editMode;

                demoAdapter.editMode = editMode;
                demoAdapter.refresh();

                if (!editMode) {
                    item.setTitle(R.string.txt_edit);

                    mAppBarLayout.setExpanded(true, true);
                    ((CustomAppBarLayoutBehavior)((CoordinatorLayout.LayoutParams)mAppBarLayout.getLayoutParams()).getBehavior()).scrollLocked = true;
                    mDemoRc.setNestedScrollingEnabled(false);
                    optionsMenu.findItem(R.id.action_add).setVisible(false);
                    optionsMenu.findItem(R.id.action_reset).setVisible(false);

                    // Every day is serialised, not only the current one, and each is renamed by
                    // position as "Day 1", "Day 2" and so on, because i is incremented before the
                    // name is built. Only actionId and time are written per exercise.
                    JSONArray plan = new JSONArray();
                    int i = 0;
                    try {
                        while (i < workoutSession.days.size()) {
                            WorkoutDay day = workoutSession.days.get(i);
                            JSONObject dayObject = new JSONObject();
                            i++;
                            dayObject.put("name", "Day " + i);
                            JSONArray exercises = new JSONArray();
                            for (WorkoutDay.DayExercise exercise : day.exercises) {
                                JSONObject exerciseObject = new JSONObject();
                                exerciseObject.put("actionId", exercise.actionId);
                                exerciseObject.put("time", exercise.time);
                                exercises.put(exerciseObject);
                            }
                            dayObject.put("exercises", exercises);
                            plan.put(dayObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Written under the same planFile name that getDays read from in onCreate.
                    planRepository.savePlan(workoutPlan.planFile, plan.toString());
                    updateSummary();

                    Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();

                } else {
                    mAppBarLayout.setExpanded(false, true);
                    mDemoRc.setNestedScrollingEnabled(true);
                    ((CustomAppBarLayoutBehavior)((CoordinatorLayout.LayoutParams)mAppBarLayout.getLayoutParams()).getBehavior()).scrollLocked = false;
                    optionsMenu.findItem(R.id.action_add).setVisible(true);
                    optionsMenu.findItem(R.id.action_reset).setVisible(true);
                    item.setTitle(R.string.txt_save);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration newOverrideConfig) {
        // Copies the base context's configuration into the override and restores only its uiMode,
        // so the override differs from the base in uiMode alone; a null override is passed through
        // unchanged.
        if (newOverrideConfig != null) {
            int uiMode = newOverrideConfig.uiMode;
            newOverrideConfig.setTo(getBaseContext().getResources().getConfiguration());
            newOverrideConfig.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(newOverrideConfig);
    }

    // Both dialog callbacks end the activity rather than returning to the preview.
    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }
}
