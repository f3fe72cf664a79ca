/*
 * Shows one day of a workout plan before it starts, and lets the user add, reorder, replace, reset
 * and save that day's steps. onCreate builds the view binding by hand and reads the plan and day
 * from the launch extras. It copies the plans into a PlanRepository for this screen, which
 * PreviewAdapter, the drag helper, the menu handlers and onActivityResult all edit in place. After
 * each change, the adapter is notified and updateProgressViews recomputes the header numbers from
 * that same data. onCreate also queues a voice-pack download when the local audio folder is
 * missing, and loads banner and interstitial ads depending on user settings and remote feature
 * flags.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import com.talnotec.female.kickboxingfitness.databinding.FoodSearchBinding;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.ads.AdCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDialogClickListener;
import com.talnotec.female.kickboxingfitness.customui.CustomAppBarLayoutBehavior;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;
import com.talnotec.female.kickboxingfitness.model.WorkoutStep;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.DownloadAndUnzipWorker;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.talnotec.female.kickboxingfitness.customui.SpacingItemDecoration;

import app.adapter.PreviewAdapter;

import dialogs.ActionReplacer;
import app.dialogs.OnUnlockTrainingListener;
import dialogs.FoodAdapter;
import app.dialogs.UnlockTrainingDialog;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;
import app.ui.click.LoopingPreparedListener;

import app.workout.support.PreviewAdLoadCallback;

import com.talnotec.female.kickboxingfitness.databinding.RecipeDatabaseHolder;

import com.talnotec.female.kickboxingfitness.ads.AdManager;

import com.google.android.gms.ads.AdRequest;

import com.talnotec.female.kickboxingfitness.config.RemoteConfig;

import com.talnotec.female.kickboxingfitness.activity.CheckedChangeListener;


/**
 * The activity hands itself to PreviewAdapter and to its listeners; replaceAction and updateNext
 * are the callbacks of the two interfaces it implements, and both act on the shared fields below.
 */
@SuppressLint({"NonConstantResourceId", "DefaultLocale", "SetTextI18n"})
public class PreviewActivity extends AppCompatActivity implements ActionReplacer, OnUnlockTrainingListener {
    // Used both as the fallback for saved progress (nothing done yet) and as the PARENT value
    // passed to the exercise picker.
    public static final int DEFAULT_INDEX = 0;
    // Built field by field in onCreate after every required view has been found, so it is non-null
    // once onCreate has returned.
    public RecipeDatabaseHolder binding;

    // Wraps the adapter in a FoodAdapter callback, so drag gestures on the exercise list reach the
    // adapter, which edits workoutData.
    public ItemTouchHelper dragHelper;
    // The launch extras; null means the activity was started without a plan, and most of onCreate
    // is then skipped. The add action puts PARENT into this same bundle and forwards it.
    public Bundle intentExtras;
    // This screen's own working copy: the loaded days, the selected dayIndex and a cloned
    // originalSteps list. Every edit on this screen goes here, and nothing is written to disk
    // until the save action runs.
    public PlanRepository workoutData;
    public CategoryObject category;
    public PreviewAdapter adapter;
    // The application-wide repository from FitnessApplication; it loads plan files, lists all
    // exercises and stores saved plans.
    public PlanRepository repository;
    // Only checked for null in onCreate before a locked-plan interstitial is requested.
    public InterstitialAd interstitialAd;
    public AppSettings prefs;
    // Index into the current day's steps that replaceAction overwrites; it must be a valid index
    // at that moment, or ArrayList.set throws.
    public int actionPosition;
    // Zero-based day from the DAY_NUMBER extra; it is shown to the user as dayIndex + 1.
    public int dayIndex;
    // Number of steps already finished for this plan and day, reloaded from preferences on every
    // updateProgressViews call.
    public int currentProgress = 0;
    // Kept from onCreateOptionsMenu so that edit and save can toggle item visibility; it is null
    // until the menu has been created.
    public Menu menu;

    // Copies the base context's whole configuration into the override but restores the override's
    // uiMode. Only the night-mode setting comes from the override, while the locale set up in
    // attachBaseContext is kept.
    @Override
    public final void applyOverrideConfiguration(Configuration override) {
        if (override != null) {
            int uiMode = override.uiMode;
            override.setTo(getBaseContext().getResources().getConfiguration());
            override.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(override);
    }
    // Picks the UI language from the ST_LANGUAGE preference: an empty value, or one of two
    // characters or fewer, falls back to the device's default language. A longer value is cut to
    // its first two characters, so "en_US" gives "en". The wrapped context then carries that
    // locale for every resource lookup in this activity.
    @Override
    public final void attachBaseContext(Context newBase) {
        String language = AppSettings.getPreferences(newBase).getString("ST_LANGUAGE", "");
        if (language.isEmpty() || language.length() <= 2) language = Locale.getDefault().getLanguage();
        else language = language.substring(0, 2);
        super.attachBaseContext(LocaleHelper.wrap(newBase, language));
    }

    // Swaps the step at actionPosition in the selected day for the given one. It then redraws only
    // that row through updateItem, so the list keeps its scroll position.
    @Override
    public final void replaceAction(WorkoutStep step) {
        PlanRepository holder = this.workoutData;
        int position = this.actionPosition;
        ((WorkoutPlan) holder.plans.get(holder.dayIndex)).steps.set(position, step);
        adapter.updateItem(this.actionPosition);
    }

    // The unlock dialog's reward: the dialog closes, as it does when the premium screen returns.
    @Override
    public final void updateNext() {
        ((UnlockTrainingDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining")).dismiss();
    }

    // Handles the two child screens this activity waits on. Any other request or result code is
    // ignored. For the two handled codes with RESULT_OK, data and its extras must be present, as
    // both are dereferenced.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the code used by the add action; ADD_ACTIONS holds the exercise ids picked
        // there.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            ArrayList<Integer> list = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            if (list != null && list.size() > 0) {
                // The old step count is read before appending so the inserted range can be
                // announced. For example, 8 steps plus 3 ids gives insertActions(8, 3), covering
                // new rows 8 to 10, each a step with a time of 30.
                int pos = workoutData.getStepCount();
                for (Integer id : list) {
                    ((WorkoutPlan) workoutData.plans.get(workoutData.dayIndex)).addStep(new WorkoutStep(id, 30));
                }
                adapter.insertActions(pos, list.size());
            }
        }
        // 1112 comes back from a screen started elsewhere; a PREMIUM_MEMBER flag of true closes
        // the dialog registered under the "UnlockTraining" tag. A missing flag counts as false and
        // leaves the dialog open.
        if (resultCode == RESULT_OK && requestCode == 1112) {
            UnlockTrainingDialog dialog = (UnlockTrainingDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining");
            if (data.getExtras().getBoolean("PREMIUM_MEMBER", false)) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, then each required view is looked up by id. Any missing view
        // throws a NullPointerException naming its resource, so layout changes surface at once
        // rather than as later null dereferences.
        View root = getLayoutInflater().inflate(R.layout.activity_preview_workout, null, false);
        AdView adView = ViewBindings.findChildViewById(root, R.id.adView);
        if (adView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.adView)));
        }
        AppBarLayout appBar = ViewBindings.findChildViewById(root, R.id.app_bar);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.app_bar)));
        }
        FrameLayout startButton = ViewBindings.findChildViewById(root, R.id.btn_start);
        if (startButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.btn_start)));
        }
        View content = ViewBindings.findChildViewById(root, R.id.content_preview);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.content_preview)));
        }
        // These three views are searched inside content_preview, not the root. Two of them go into
        // the inner FoodSearchBinding that later exposes the checkbox and the exercise list.
        CheckBox checkBox = ViewBindings.findChildViewById(content, R.id.cb_select);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(R.id.cb_select)));
        }
        if (ViewBindings.findChildViewById(content, R.id.ll_select) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(R.id.ll_select)));
        }
        RecyclerView exerciseList = ViewBindings.findChildViewById(content, R.id.rc_exercise);
        if (exerciseList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(R.id.rc_exercise)));
        }
        NestedScrollView contentRoot = (NestedScrollView) content;
        FoodSearchBinding settingsBinding = new FoodSearchBinding(7, checkBox, exerciseList);
        // Some ids, such as this one, are only checked for presence and not kept; the toolbar is
        // fetched again after setContentView.
        if (ViewBindings.findChildViewById(root, R.id.coordinator) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.coordinator)));
        }
        if (ViewBindings.findChildViewById(root, R.id.img_background) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.img_background)));
        }
        ImageView demoImage = ViewBindings.findChildViewById(root, R.id.img_demo);
        if (demoImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.img_demo)));
        }
        if (ViewBindings.findChildViewById(root, R.id.layout_info) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.layout_info)));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.progress_bar)));
        }
        if (ViewBindings.findChildViewById(root, R.id.toolbar) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        if (ViewBindings.findChildViewById(root, R.id.toolbar_layout) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar_layout)));
        }
        TextView countText = ViewBindings.findChildViewById(root, R.id.tv_count);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_count)));
        }
        TextView kcalText = ViewBindings.findChildViewById(root, R.id.tv_kcal);
        if (kcalText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_kcal)));
        }
        TextView levelText = ViewBindings.findChildViewById(root, R.id.tv_level);
        if (levelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_level)));
        }
        TextView nameText = ViewBindings.findChildViewById(root, R.id.tv_name);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_name)));
        }
        TextView restartText = ViewBindings.findChildViewById(root, R.id.tv_restart);
        if (restartText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_restart)));
        }
        TextView resumeText = ViewBindings.findChildViewById(root, R.id.tv_resume);
        if (resumeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_resume)));
        }
        TextView timeText = ViewBindings.findChildViewById(root, R.id.tv_time);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_time)));
        }
        // The layout's root must be a RelativeLayout, or this cast throws.
        RelativeLayout rootLayout = (RelativeLayout) root;
        this.binding = new RecipeDatabaseHolder(rootLayout, adView, appBar, startButton, settingsBinding, demoImage,
                progressBar, countText, kcalText, levelText, nameText, restartText, resumeText, timeText);
        // The content view has to be set first so that findViewById can locate the toolbar before
        // it becomes the action bar.
        setContentView(rootLayout);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.prefs = new AppSettings(this);
        this.intentExtras = getIntent().getExtras();
        // Everything that needs the plan runs only when extras were supplied; category,
        // workoutData and adapter stay null otherwise.
        if (this.intentExtras != null) {
            this.category = this.intentExtras.getParcelable("PLAN");
            this.dayIndex = this.intentExtras.getInt("DAY_NUMBER");
            this.repository = ((FitnessApplication) getApplicationContext()).repository;
            // Glide loads the category's image by file name from the app's assets demo folder.
            com.bumptech.glide.Glide.with(this)
                    .load(Uri.parse("file:///android_asset/demo/" + this.category.image))
                    .into(this.binding.demoImage);
            // Types 1 and 3 show "day N" with a one-based day, so dayIndex 0 shows day 1. Type 2
            // shows "Level" plus the category level, and any other type leaves the text as
            // inflated.
            int type = this.category.type;
            if (type == 1 || type == 3) {
                this.binding.levelText.setText(getString(R.string.exercise_day) + " " + (this.dayIndex + 1));
            } else if (type == 2) {
                this.binding.levelText.setText("Level " + this.category.level);
            }
            setTitle(this.category.name.toUpperCase());
            PlanRepository appRepository = this.repository;
            // A fresh holder linked back to the app repository. Its plans list is replaced by
            // loadPlans right below, and dayIndex must be a valid index into that result for the
            // next lines to work.
            PlanRepository holder = new PlanRepository();
            holder.repository = appRepository;
            holder.plans = new ArrayList<>();
            holder.allExercises = appRepository.getAllExercises();
            this.workoutData = holder;
            String plan = this.category.plan;
            int day = this.dayIndex;
            holder.plans = appRepository.loadPlans(plan);
            holder.dayIndex = day;
            holder.originalSteps = new ArrayList<>();
            // Keep a copy of the day's steps as they were loaded
            for (WorkoutStep step : (ArrayList<WorkoutStep>) ((WorkoutPlan) holder.plans.get(holder.dayIndex)).steps) {
                // Each step is cloned rather than shared, so later edits to the live steps leave
                // this list as it was.
                holder.originalSteps.add(step.clone());
            }
            PlanRepository current = this.workoutData;
            this.binding.titleText.setText(((WorkoutPlan) current.plans.get(current.dayIndex)).subtitle);
            new LinearLayoutManager(this);
            PlanRepository adapterData = this.workoutData;
            this.prefs.preferences.getInt("PUSH_UP_LEVEL", 10);
            // The touch helper is attached before the adapter is set. The list uses a one-column
            // grid and has nested scrolling turned off, so it scrolls as part of the surrounding
            // NestedScrollView.
            this.adapter = new PreviewAdapter(this, this, this, adapterData);
            ItemTouchHelper helper = new ItemTouchHelper(new FoodAdapter(this.adapter));
            this.dragHelper = helper;
            helper.attachToRecyclerView((RecyclerView) this.binding.settingsBinding.recyclerView);
            ((RecyclerView) this.binding.settingsBinding.recyclerView).addItemDecoration(new SpacingItemDecoration(this), -1);
            ((RecyclerView) this.binding.settingsBinding.recyclerView).setLayoutManager(new GridLayoutManager(this, 1));
            ((RecyclerView) this.binding.settingsBinding.recyclerView).setAdapter(this.adapter);
            ((RecyclerView) this.binding.settingsBinding.recyclerView).setNestedScrollingEnabled(false);
            // A plan with lock 2 is gated for non-premium users by the unlock dialog. Its
            // "UnlockTraining" tag is the one updateNext and onActivityResult look up. Otherwise a
            // guide dialog appears for as long as FIRST_REMIND is unset or true.
            if (this.category.lock == 2 && !this.prefs.isPremium()) {
                new UnlockTrainingDialog().show(getSupportFragmentManager(), "UnlockTraining");
            } else if (this.prefs.preferences.getBoolean("FIRST_REMIND", true)) {
                ExerciseObject exercise = (ExerciseObject) this.workoutData.allExercises.get(17);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_guide, null);
                CustomVideoView video = dialogView.findViewById(R.id.video_view);
                TextView title = dialogView.findViewById(R.id.item_title);
                TextView description = dialogView.findViewById(R.id.item_des);
                // The video resource is found by using the exercise's videoId as a raw resource
                // name; getIdentifier returns 0 when no such resource exists.
                int rawId = getResources().getIdentifier("" + exercise.videoId, "raw", getPackageName());
                video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + rawId));
                video.setOnPreparedListener(new LoopingPreparedListener(5));
                video.start();
                title.setText(exercise.title);
                description.setText(exercise.description);
                builder.setView(dialogView);
                builder.setPositiveButton(getString(R.string.button_continue), new FoodDialogClickListener(this, 4));
                builder.setNegativeButton(getString(R.string.cancel), null);
                builder.show();
            }
            // Needs both workoutData and the binding, so it runs only inside this branch, after
            // they are set up.
            updateProgressViews();
            ((CheckBox) this.binding.settingsBinding.checkBox).setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
            this.binding.startButton.setOnClickListener(new ClickRouter(this, 22));
            this.binding.progressLabel.setOnClickListener(new ClickRouter(this, 22));
        }
        // The voice files are expected under files/audio/<language>/male or /female, with gender 0
        // meaning male. The download is queued only while that folder is missing.
        File folder = new File(getFilesDir(), "audio/" + LocaleHelper.getLanguageCode(this) + (this.prefs.getGender() == 0 ? "/male" : "/female"));
        if (!folder.exists()) {
            LinkedHashMap<String, Object> inputMap = new LinkedHashMap<>();
            // The voice packs come from the server VOICE_PACK_URL names (the local voice pack server by default).
            inputMap.put("audio_url", this.prefs.preferences.getString("VOICE_PACK_URL", getString(R.string.voice_pack_url)) + LocaleHelper.getLanguageCode(this) + (this.prefs.getGender() == 0 ? "/male.zip" : "/female.zip"));
            // The zip is fetched for the same language and gender but unpacked into the language
            // folder. The male or female level is not part of this path.
            inputMap.put("destination_folder", "audio/" + LocaleHelper.getLanguageCode(this));
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DownloadAndUnzipWorker.class);
            // The "Sync" tag lets the work be found or cancelled by tag through WorkManager.
            requestBuilder.addTag("Sync");
            Data inputData = new Data(inputMap);
            Data.toByteArrayInternal(inputData);
            requestBuilder.setInputData(inputData);
            OneTimeWorkRequest request = requestBuilder.build();
            WorkManager.getInstance(this).enqueue(request);
        }
        // The banner loads only when ads are enabled, consent is given and the remote "banner"
        // flag is on; if any of these fails, the view is hidden with GONE so it takes no space.
        if (!this.prefs.isAdEnabled() || !this.prefs.isConsentGiven() || !RemoteConfig.getInstance().isFeatureEnabled("banner")) {
            this.binding.adView.setVisibility(View.GONE);
        } else {
            AdRequest bannerRequest = new AdRequest(new AdRequest.Builder());
            this.binding.adView.loadAd(bannerRequest);
            this.binding.adView.setAdListener(new BannerAdListener(this, 12));
        }
        // The shared interstitial in AdManager is requested only if it is not already loaded and
        // the same three conditions hold for the "inter_start" flag. This avoids a reload each
        // time the screen opens.
        if (!AdManager.getInstance().isLoaded() && this.prefs.isAdEnabled() && this.prefs.isConsentGiven() && RemoteConfig.getInstance().isFeatureEnabled("inter_start")) {
            Log.d("PreviewActivity", "loadAds inter start!");
            AdManager.getInstance().loadInterstitial(this, "ca-app-pub-XXXXXXXXXXXXXXXX/AAAAAAAAAA", "ca-app-pub-XXXXXXXXXXXXXXXX/BBBBBBBBBB", "ca-app-pub-XXXXXXXXXXXXXXXX/CCCCCCCCCC", new AdCallback(25));
        }
        // A separate interstitial is requested for locked plans when the user is not premium and
        // none is held yet; PreviewAdLoadCallback receives the result.
        if (this.interstitialAd == null && this.category.lock == 2 && !this.prefs.isPremium()) {
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/DDDDDDDDDD", new AdRequest(new AdRequest.Builder()), new PreviewAdLoadCallback(this));
        }
    }
    // Keeps the menu so later actions can show or hide the edit group and the edit item.
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview_workout, menu);
        this.menu = menu;
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The launch bundle is reused with PARENT added, so the picker receives the same plan
            // and day extras; its result arrives in onActivityResult under 1010.
            case R.id.action_add:
                Intent i = new Intent(this, SelectExerciseActivity.class);
                this.intentExtras.putInt("PARENT", DEFAULT_INDEX);
                i.putExtras(this.intentExtras);
                startActivityForResult(i, 1010);
                return true;
            // Turns the adapter into edit mode and swaps the edit item for the edit group; the
            // save action switches the menu back.
            case R.id.action_edit:
                this.adapter.editMode = true;
                this.adapter.refresh();
                this.menu.setGroupVisible(R.id.edit_menu, true);
                this.menu.findItem(R.id.action_edit).setVisible(false);
                return true;
            case R.id.action_reset:
                if (this.category.type <= 2) {
                    PlanRepository planHolder = this.workoutData;
                    String file = this.category.plan;
                    PlanRepository dataRepository = planHolder.repository;
                    ArrayList days = new ArrayList();
                    try {
                        JSONArray dayArray = new JSONArray(dataRepository.readPlanJson("plan/" + file));
                        for (int index = 0; index < dayArray.length(); index++) {
                            JSONObject dayJson = dayArray.getJSONObject(index);
                            WorkoutPlan workoutPlan = new WorkoutPlan();
                            workoutPlan.title = dayJson.getString("name");
                            workoutPlan.stepCount = index * 25;
                            JSONArray actions = dayJson.getJSONArray("exercises");
                            for (int j = 0; j < actions.length(); j++) {
                                JSONObject action = actions.getJSONObject(j);
                                workoutPlan.addStep(new WorkoutStep(action.getInt("actionId"), action.getInt("time")));
                            }
                            days.add(workoutPlan);
                        }
                    } catch (JSONException e) {
                        // On a JSON error, the days parsed so far still replace the plans below,
                        // so the list can end up shorter than the file.
                        e.printStackTrace();
                    }
                    // Every day is replaced while dayIndex stays the same, so the screen then
                    // shows that same day as read from the file.
                    planHolder.plans = days;
                }
                updateProgressViews();
                this.adapter.refresh();
                return true;
            case R.id.action_save:
                // Re-expands the app bar and sets forceExpanded on the custom behaviour, then
                // turns nested scrolling off for the list again.
                this.binding.appBar.setExpanded(true, true);
                ((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) this.binding.appBar.getLayoutParams()).getBehavior()).forceExpanded = true;
                ((RecyclerView) this.binding.settingsBinding.recyclerView).setNestedScrollingEnabled(false);
                this.menu.findItem(R.id.action_edit).setVisible(true);
                this.menu.setGroupVisible(R.id.edit_menu, false);
                PlanRepository repository = this.repository;
                String plan = this.category.plan;
                PlanRepository planData = this.workoutData;
                JSONArray daysJson = new JSONArray();
                try {
                    // Each day is written as an object with "name", "focus" and "exercises". Names
                    // are renumbered from one, so the third day is saved as "Day 3" whatever its
                    // earlier title. Each step becomes an actionId and time pair taken from its
                    // reps and seconds fields.
                    for (int index = 0; index < planData.plans.size(); index++) {
                        WorkoutPlan subWorkout = (WorkoutPlan) planData.plans.get(index);
                        JSONObject subWorkoutObj = new JSONObject();
                        subWorkoutObj.put("name", "Day " + (index + 1));
                        subWorkoutObj.put("focus", subWorkout.subtitle);
                        JSONArray actionList = new JSONArray();
                        for (WorkoutStep step : (ArrayList<WorkoutStep>) subWorkout.steps) {
                            JSONObject actionObj = new JSONObject();
                            actionObj.put("actionId", step.reps);
                            actionObj.put("time", step.seconds);
                            actionList.put(actionObj);
                        }
                        subWorkoutObj.put("exercises", actionList);
                        daysJson.put(subWorkoutObj);
                    }
                } catch (JSONException e) {
                    // If a put fails, the days added so far are still saved below.
                    e.printStackTrace();
                }
                // The whole plan, every day and not only the one shown, is written through the
                // app-wide repository under the category's plan name.
                repository.savePlan(plan, daysJson.toString());
                updateProgressViews();
                Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    // Recomputes the header from workoutData and saved preferences. Call it after any change to
    // the steps or to the progress key.
    public final void updateProgressViews() {
        AppSettings prefs = this.prefs;
        int planId = this.category.id;
        int day = this.dayIndex;
        // The key joins the plan id and day without a separator before DAY_, so plan 4 and day 2
        // read "CURRENT_PROGRESS_4DAY_2".
        this.currentProgress = prefs.preferences.getInt("CURRENT_PROGRESS_" + planId + "DAY_" + day, DEFAULT_INDEX);
        this.binding.exerciseCountText.setText("" + this.workoutData.getStepCount());
        // Adds one rest period per step to the step time, with REST_TIME stored as a string
        // (default "20"). A non-numeric value makes parseInt throw. For example, 300 s of steps
        // plus 10 steps × 20 s gives 500 s, shown as " 8:20" because %2d pads single-digit minutes
        // with a space.
        int totalTime = this.workoutData.getTotalSeconds() + (this.workoutData.getStepCount() * Integer.parseInt(this.prefs.preferences.getString("REST_TIME", "20")));
        this.binding.restTimeText.setText(String.format("%2d:%02d", totalTime / 60, totalTime % 60));
        // Burns 800 per hour of step time, without the rest time, then scales by getCurrentWeight()
        // / 65. For example, 1800 s gives 400, and a scale of 65 leaves it at 400.
        float calories = (((float) this.workoutData.getTotalSeconds()) / 3600.0f) * 800.0f;
        this.binding.caloriesText.setText("" + ((int) ((this.prefs.getCurrentWeight() / 65.0f) * calories)));
        // Zero progress and progress at or past the step count both show a full bar and hide the
        // continue label. This branch also covers a day with no steps, so the division below never
        // sees zero.
        if (this.currentProgress <= 0 || this.currentProgress >= this.workoutData.getStepCount()) {
            this.binding.progressBar.setMax(100);
            this.binding.progressBar.setProgress(100);
            this.binding.progressLabel.setVisibility(View.GONE);
            return;
        }
        this.binding.progressLabel.setVisibility(View.VISIBLE);
        // For example, 3 of 12 steps done gives 25.0, so the bar is set to 25 and the label ends
        // with a new line and "25%".
        float percent = (this.currentProgress * 100.0f) / ((float) this.workoutData.getStepCount());
        this.binding.progressBar.setMax(100);
        this.binding.progressBar.setProgress((int) percent);
        this.binding.progressPercentText.setText(getString(R.string.preview_button_continue) + String.format("\n%.0f", percent) + "%");
    }
}
