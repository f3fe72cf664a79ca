/*
 * Shows one workout plan passed in as the "PLAN" parcelable: a header image, a progress bar with
 * the number of days left, a list of days and a start button. onCreate checks every required view,
 * builds the binding and sets up the toolbar. loadPlan then reads the plan's days from the
 * application repository and the completed-day count from AppSettings, and fills the views. The
 * options menu can restart the plan or let premium users pick a start day. startDay opens
 * RestTimeActivity for a day without steps or PreviewActivity otherwise, and sets needsReload so
 * onResume reruns loadPlan when the user returns.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.female.kickboxingfitness.databinding.WeekActivityBinding;

import ui.recycler.RecyclerUpdateHelper;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;


import com.talnotec.female.kickboxingfitness.config.RemoteConfig;

import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.talnotec.female.kickboxingfitness.ads.AdCallback;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.RestTimeActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDialogClickListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.MealDialogClickListener;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;


import java.util.ArrayList;
import java.util.Locale;

import com.talnotec.female.kickboxingfitness.ads.AdManager;

import app.adapter.WeekAdapter;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class WeekActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;
    // Set when a day screen is opened; onResume clears it and calls loadPlan, so progress and the
    // list show the day just finished.
    public boolean needsReload = false;
    public WeekActivityBinding binding;
    public AppSettings prefs;
    // The plan's days from the repository; startDay reads each element as a WorkoutPlan, and its
    // size is the plan length.
    public ArrayList workouts;
    public CategoryObject category;
    public WeekAdapter adapter;
    // Number of finished days, read from AppSettings under the plan's id; it is also the adapter's
    // current day and the picker's starting value.
    public int completedDays;
    public int totalDays;
    // The launching intent's extras, kept so that startDay can add "DAY_NUMBER" to the same
    // bundle, which still holds "PLAN", before passing it on.
    public Bundle extras;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558465, null, false);
        // missingId follows each lookup in turn, so the final exception names the first view that
        // is missing.
        int missingId = 2131361882;
        AdView adView = (AdView) ViewBindings.findChildViewById(view, 2131361882);
        if (adView != null) {
            missingId = 2131361912;
            if ((AppBarLayout) ViewBindings.findChildViewById(view, 2131361912) != null) {
                missingId = 2131361941;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131361941) != null) {
                    missingId = 2131361962;
                    Button startButton = (Button) ViewBindings.findChildViewById(view, 2131361962);
                    if (startButton != null) {
                        missingId = 2131362039;
                        View includedView = ViewBindings.findChildViewById(view, 2131362039);
                        if (includedView != null) {
                            // The list sits inside an included view, so it is looked up within
                            // that view, and a missing list gets its own exception naming it.
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(includedView, 2131362581);
                            if (recyclerView == null) {
                                String message = "Missing required view with ID: "
                                        .concat(includedView.getResources().getResourceName(2131362581));
                                throw new NullPointerException(message);
                            }
                            // The included view itself is cast to NestedScrollView, so the
                            // included layout must have one at its top.
                            NestedScrollView scrollView = (NestedScrollView) includedView;
                            RecyclerUpdateHelper recyclerHelper = new RecyclerUpdateHelper(recyclerView);
                            missingId = 2131362044;
                            if ((CoordinatorLayout) ViewBindings.findChildViewById(view, 2131362044) != null) {
                                missingId = 2131362229;
                                ImageView heroImage = (ImageView) ViewBindings.findChildViewById(view, 2131362229);
                                if (heroImage != null) {
                                    missingId = 2131362528;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362528);
                                    if (progressBar != null) {
                                        missingId = 2131362763;
                                        if ((Toolbar) ViewBindings.findChildViewById(view, 2131362763) != null) {
                                            missingId = 2131362764;
                                            if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, 2131362764) != null) {
                                                missingId = 2131362891;
                                                TextView progressText = (TextView) ViewBindings.findChildViewById(view, 2131362891);
                                                if (progressText != null) {
                                                    RelativeLayout root = (RelativeLayout) view;
                                                    binding = new WeekActivityBinding(root, adView, startButton, recyclerHelper,
                                                            heroImage, progressBar, progressText);
                                                    setContentView(root);
                                                    // The toolbar checked above becomes the action bar,
                                                    // which provides the up arrow handled by the
                                                    // android.R.id.home case.
                                                    setSupportActionBar((Toolbar) findViewById(2131362763));
                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                    // Must run before the ad checks below, because prefs
                                                    // is assigned inside loadPlan.
                                                    loadPlan();

                                                    ((AdView) binding.adView).setVisibility(View.GONE);
                                                    // The banner starts hidden, and an ad request is
                                                    // made only when both settings checks pass.
                                                    if (prefs.canShowAds() && prefs.isAdsAllowed()) {

                                                        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();

                                                        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(builder);
                                                        ((AdView) binding.adView).a(adRequest);
                                                        ((AdView) binding.adView).setAdListener(new BannerAdListener(this, 14));
                                                    }
                                                    if (prefs.canShowAds() && prefs.isAdsAllowed()) {
                                                        // Interstitials also need the RemoteConfig lookup
                                                        // for "inter_start" to return true; the shared
                                                        // AdManager then loads them for this activity with
                                                        // three unit strings and an AdCallback.
                                                        if (RemoteConfig.e().c("inter_start")) {

                                                            AdManager.getInstance().loadInterstitials(WeekActivity.this,
                                                                    "ca-app-pub-0000000000000000/0000000001",
                                                                    "ca-app-pub-0000000000000000/0000000002",
                                                                    "ca-app-pub-0000000000000000/0000000003",
                                                                    new AdCallback(25));
                                                        }
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the top-level lookups returned null; missingId holds that
        // view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // Reads the plan and its progress, then refreshes every plan view. onCreate calls it once, and
    // onResume calls it again after a day screen. Any exception is only printed, and the remaining
    // steps are skipped.
    public final void loadPlan() {
        try {

            prefs = new AppSettings(this);

            Intent intent = getIntent();
            extras = intent.getExtras();
            // Without extras, category keeps its previous value, null on the first call, so the
            // category.plan read below throws and the catch handles it.
            if (extras != null) {
                category = extras.getParcelable("PLAN");
            }

            workouts = ((FitnessApplication) getApplicationContext()).repository.getPlanDays(category.plan);
            totalDays = workouts.size();
            // Progress is stored per plan id, so each plan keeps its own count of completed days.
            completedDays = prefs.getProgress(category.id);
            setTitle(category.name.toUpperCase());

            ((RecyclerUpdateHelper) binding.recyclerHelper).recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            ((RecyclerUpdateHelper) binding.recyclerHelper).recyclerView.setNestedScrollingEnabled(false);

            // Each call builds a new adapter, so a reload replaces the list's previous state
            // instead of updating it.
            adapter = new WeekAdapter();
            adapter.dayTextIds = new int[]{2131362062, 2131362063, 2131362064, 2131362065, 2131362066, 2131362067, 2131362068};
            adapter.dayViewIds = new int[]{2131362306, 2131362307, 2131362308, 2131362309, 2131362310, 2131362311, 2131362312};
            adapter.totalDays = 0;
            adapter.currentDay = 0;
            adapter.activity = this;
            ((RecyclerUpdateHelper) binding.recyclerHelper).recyclerView.setAdapter(adapter);
            // The adapter gets the real counts only after it is attached; until then both are 0.
            adapter.totalDays = totalDays;
            adapter.currentDay = completedDays;

            Glide.with(getApplicationContext())
                    .load(Uri.parse("file:///android_asset/demo/" + this.category.image))
                    .into((ImageView) binding.heroImage);

            ((ProgressBar) binding.progressBar).setMax(totalDays);
            ((ProgressBar) binding.progressBar).setProgress(completedDays);
            ((TextView) binding.progressText).setText((totalDays - completedDays) + " " + getString(R.string.tv_left));
            // The bar and the text above use the same counts: a 28-day plan with 10 days done
            // shows progress 10 of 28 and "18" followed by the tv_left string. Once completedDays
            // reaches the number of days, the restart prompt opens on every load, including each
            // return from a day screen.
            if (this.completedDays >= this.workouts.size()) {
                confirmRestart();
            }
            ((Button) binding.startButton).setOnClickListener(new ClickRouter(this, 23));

        } catch (Exception e) {
            // The start button listener is set only after every earlier step succeeds, so a
            // failure here leaves the button without one.
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_week_menu, menu);
        // The edit item is hidden every time the menu is created.
        menu.findItem(R.id.menu_edit).setVisible(false);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_edit:
                // The editor receives the same plan parcelable under "PLAN".
                Intent intent = new Intent(this, CustomMyWorkoutActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", category);
                intent.putExtras(bundle);
                startActivity(intent);

                return true;
            case R.id.menu_restart:
                // Restart is confirmed through the same dialog that loadPlan opens when every day
                // is done.
                this.confirmRestart();
                return true;
            case R.id.menu_start:

                // Non-premium users are sent to the premium screen instead. The picker value is
                // the 0-based day index, while its labels count from 1, e.g. value 0 shows "Day
                // 1". A plan with no days has nothing to pick, and startDay says so.
                if (prefs.isPremium() && this.workouts.isEmpty()) {
                    this.startDay(0);
                } else if (prefs.isPremium()) {
                    final NumberPicker myNumberPicker = new NumberPicker(this);
                    myNumberPicker.setMaxValue(this.workouts.size() - 1);
                    myNumberPicker.setMinValue(0);
                    // The picker opens at the saved progress, so a plan with 3 finished days
                    // starts on value 3, labelled as day 4.
                    myNumberPicker.setValue(prefs.getProgress(category.id));
                    // The picker needs one label for each value from 0 to size-1, hence an array
                    // of exactly workouts.size() entries.
                    String[] displayedValues = new String[this.workouts.size()];

                    String unlock_day = getString(R.string.tv_day);
                    for (int i = 0; i < this.workouts.size(); i++) {
                        displayedValues[i] = unlock_day + " " + (i + 1);
                    }

                    myNumberPicker.setDisplayedValues(displayedValues);

                    MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(this);
                    String start_from_day = "Start from day";
                    alert.setTitle(start_from_day);

                    alert.setMessage("Choose a day :");

                    alert.setView(myNumberPicker);

                    String start_from = "OK";
                    // The OK listener receives this activity and the picker itself.
                    alert.setPositiveButton(start_from, new MealDialogClickListener(this, myNumberPicker, 4));

                    String cancel = "CANCEL";
                    // Cancel has no listener, so it only closes the dialog.
                    alert.setNegativeButton(cancel, null);

                    alert.show();

                } else {
                    Toast.makeText(this, "Please join Premium member", Toast.LENGTH_SHORT).show();
                    Intent act_premium = new Intent(this, PremiumActivity.class);
                    startActivity(act_premium);
                }

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Opens the chosen 0-based day after checking, in order, for a plan with no days, a day past
    // the end and a day with no steps. For example, in a 28-day plan, day 28 shows "Full Workout!"
    // and the restart prompt, while day 27 opens the last day. Any exception is printed and
    // nothing further happens.
    public final void startDay(int day) {
        try {
            if (this.workouts.size() == 0) {
                Toast.makeText(this, "No Workout!", Toast.LENGTH_SHORT).show();
            } else if (day >= this.workouts.size()) {
                Toast.makeText(this, "Full Workout!", Toast.LENGTH_SHORT).show();
                this.confirmRestart();
            } else if (((WorkoutPlan) this.workouts.get(day)).steps.size() == 0) {
                // A day with no steps goes to RestTimeActivity instead of the preview, still
                // carrying its index under "DAY_NUMBER".
                this.extras.putInt("DAY_NUMBER", day);
                // Set before leaving so that onResume reloads the plan once the user returns.
                this.needsReload = true;
                Intent intent = new Intent(this, RestTimeActivity.class);
                intent.putExtras(this.extras);
                startActivity(intent);
            } else {
                this.needsReload = true;
                Intent intent = new Intent(this, PreviewActivity.class);
                // "DAY_NUMBER" is written into the stored extras bundle, which already holds
                // "PLAN", so the preview receives both values.
                this.extras.putInt("DAY_NUMBER", day);
                intent.putExtras(this.extras);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds a confirmation dialog titled with a localized string followed by the plan name. OK is
    // handled by FoodDialogClickListener, and cancel only closes the dialog.
    public final void confirmRestart() {
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
        String restart = getString(R.string.yakuza);
        alertDialogBuilder.setTitle(restart + " " + category.name);
        alertDialogBuilder.setNegativeButton(getString(android.R.string.cancel), null);
        alertDialogBuilder.setPositiveButton(getString(android.R.string.ok), new FoodDialogClickListener(this, 5));
        alertDialogBuilder.show();

    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if (this.needsReload)
        {
            // Cleared before loadPlan runs, so each return from a day screen triggers exactly one
            // reload.
            this.needsReload = false;
            loadPlan();
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps the override's uiMode and takes the rest from the base configuration, so the
        // locale chosen in attachBaseContext stays in effect; a null override passes through
        // unchanged.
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
        // "fr-CA" gives "fr"; an empty value, or one of two characters or fewer, uses the device
        // default language.
        uiLanguage = lang.isEmpty() ? uiLanguage : (lang.length() > 2 ? lang.substring(0, 2) : uiLanguage);
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, uiLanguage));
    }
}
