/*
 * Lets the user browse and search the exercise catalogue from the application repository,
 * narrowing the list by category from the options menu or by text typed in the search view.
 * onCreate validates the layout, sets the title from the launch extras, creates the
 * SelectExerciseAdapter and shows every exercise. filterByCategory and onQueryTextChange both
 * rebuild the adapter's list from allExercises, so the full catalogue itself is never changed by
 * filtering. On back, the activity returns addActions to its caller under "ADD_ACTIONS" with
 * RESULT_OK.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.talnotec.female.kickboxingfitness.utils.DelayedAction;

import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;


import app.dispatch.TaskDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;


import com.talnotec.female.kickboxingfitness.customui.SpacingItemDecoration;

import com.google.android.gms.ads.AdRequest;

import app.adapter.SelectExerciseAdapter;

public class SelectExerciseActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Indexes 0 to 6 line up with the menu handling in onOptionsItemSelected, where kick is 0 and
     * stretch is 6; each name is matched case-insensitively as a substring of an exercise's
     * category.
     */
    public final String[] categoryNames = {
            "Kick",
            "Punch",
            "Move",
            "Block",
            "Evasion",
            "Warm up",
            "Stretch"
    };
    public RecyclerView recyclerView;

    /**
     * Sent back to the caller as an integer list in onBackPressed; a new empty list is created in
     * each onCreate.
     */
    public ArrayList addActions;
    /**
     * Full catalogue from the repository; category filtering and search read it but never modify
     * it.
     */
    public ArrayList allExercises;
    public SelectExerciseAdapter adapter;
    public ActionBar appCompatDelegate;
    public AppSettings prefs;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.select_exercise_activity, null, false);
        // missingId starts at the ad view and switches to the list only once the ad view is found,
        // so the exception names whichever view was missing first.
        int missingId = R.id.adView;
        if ((AdView) ViewBindings.findChildViewById(view, R.id.adView) != null) {
            if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view) != null) {
                setContentView((RelativeLayout) view);

                prefs = new AppSettings(this);
                appCompatDelegate = getSupportActionBar();
                addActions = new ArrayList();

                // The list is looked up again after setContentView; the lookup above only checked
                // that it exists.
                recyclerView = findViewById(R.id.recycler_view);

                SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(this);
                recyclerView.addItemDecoration(spacingItemDecoration, -1);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));

                Intent intent = getIntent();
                Bundle data = intent.getExtras();
                // Without extras, the adapter and allExercises are never set and no list is shown;
                // filterByCategory and onQueryTextChange rely on both being set here.
                if (data != null) {
                    // Bundle.getInt returns 0 for a missing key, so an intent without "PARENT"
                    // also gets the add_import title.
                    if (data.getInt("PARENT") == 0) {
                        setTitle(getString(R.string.add_import));
                    } else {
                        setTitle(getString(R.string.select_exercise));
                    }
                    allExercises = ((FitnessApplication) getApplicationContext()).repository.getAllExercises();
                    adapter = new SelectExerciseAdapter();
                    // The checked array has a fixed size of 130, regardless of how many exercises
                    // the repository returns, and the loop below sets each slot to false.
                    adapter.checked = new boolean[130];
                    adapter.activity = this;
                    adapter.exercises = new ArrayList<>();
                    adapter.host = this;
                    for (int i = 0; i < 130; ++i) {
                        adapter.checked[i] = false;
                    }
                    adapter.preferences = new AppSettings(this);
                    recyclerView.setAdapter(adapter);
                    // 7 is past the named categories, so the screen opens showing every exercise
                    // in sorted order.
                    filterByCategory(7);
                }

                //Banner ads layout
                adView = findViewById(R.id.adView);
                // The banner stays hidden, and an ad request is made only when both settings
                // checks pass.
                adView.setVisibility(View.GONE);
                if (prefs.canShowAds() && prefs.isAdsAllowed()) {

                    TaskDispatcher dispatcher = new TaskDispatcher(8);

                    AdRequest adRequest = new AdRequest(dispatcher);
                    adView.a(adRequest);
                    adView.setAdListener(new BannerAdListener(this, 13));
                }
                return;
            }
            missingId = R.id.recycler_view;
        }
        // Reached only when a lookup failed; missingId names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exercise_search_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.search);
        // The search item's action view is a SearchView that reports each text change to this
        // activity through onQueryTextChange.
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_exercise));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Each category item rebuilds the list, then returns the superclass result instead of
            // consuming the event with true.
            case R.id.menu_all:
                filterByCategory(7);
                return super.onOptionsItemSelected(item);
            case R.id.menu_kick:
                filterByCategory(0);
                return super.onOptionsItemSelected(item);
            case R.id.menu_punch:
                filterByCategory(1);
                return super.onOptionsItemSelected(item);
            case R.id.menu_move:
                filterByCategory(2);
                return super.onOptionsItemSelected(item);
            case R.id.menu_block:
                filterByCategory(3);
                return super.onOptionsItemSelected(item);
            case R.id.menu_evasion:
                filterByCategory(4);
                return super.onOptionsItemSelected(item);
            case R.id.menu_warm:
                filterByCategory(5);
                return super.onOptionsItemSelected(item);
            case R.id.menu_stretch:
                filterByCategory(6);
                return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling; the list already
        // follows the text through onQueryTextChange.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Searches allExercises rather than the current category result, so typing drops any
        // category filter. An empty query matches every exercise because every string contains "".
        // For example, "JAB" matches an exercise named "Jab cross".
        ArrayList matches = new ArrayList();
        Iterator it = this.allExercises.iterator();
        while (it.hasNext()) {
            ExerciseObject exercise = (ExerciseObject) it.next();
            if (exercise.name.toLowerCase().contains(newText.toLowerCase())) {
                matches.add(exercise);
            }
        }
        ArrayList items = this.adapter.exercises;
        items.clear();
        items.addAll(matches);
        this.adapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1111 with RESULT_OK is handled here, and then data and its extras must
        // be non-null. The list is then filtered to category 6, the last named category.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            Bundle extras = data.getExtras();
            extras.getBoolean("PREMIUM_MEMBER", false);
            filterByCategory(6);
        }
    }

    @Override
    public final void onBackPressed() {

        // The result reuses the launching intent, so its original extras go back to the caller
        // together with "ADD_ACTIONS".
        Intent resultIntent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("ADD_ACTIONS", addActions);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();

        super.onBackPressed();
    }

    /**
     * Rebuilds the adapter's list from allExercises for one category index; a negative index would
     * fail on the categoryNames lookup. For example, 1 keeps exercises whose category contains
     * "punch" in any letter case, such as "Punch" or "punch combo".
     */
    public final void filterByCategory(int category) {
        ArrayList matches = new ArrayList();
        // Any index past the named categories shows every exercise
        if (category > 6) {
            matches.addAll(allExercises);
        } else {
            for (ExerciseObject exercise : (ArrayList<ExerciseObject>) allExercises) {
                if (exercise.category.toLowerCase().contains(this
                        .categoryNames[category].toLowerCase())) {
                    matches.add(exercise);
                }
            }
        }

        // DelayedAction(8) is the Comparator, so the displayed order comes from it rather than
        // from the repository's order.
        Collections.sort(matches, new DelayedAction(8));
        // The adapter's list is cleared and refilled in place, then notifyDataSetChanged redraws
        // the whole list.
        ArrayList items = adapter.exercises;
        items.clear();

        items.addAll(matches);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps the override's uiMode but takes everything else, including the locale from
        // attachBaseContext, from the base configuration; a null override is passed through as is.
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
        // "es-MX" gives "es"; an empty value, or one of two characters or fewer, uses the device
        // default language.
        uiLanguage = lang.isEmpty() ? uiLanguage : (lang.length() > 2 ? lang.substring(0, 2) : uiLanguage);
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, uiLanguage));
    }
}
