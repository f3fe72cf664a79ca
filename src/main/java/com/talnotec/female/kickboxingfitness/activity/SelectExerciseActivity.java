/*
 * Shows the application repository's exercises in a vertical list that can be narrowed either by
 * category toggles in the options menu or by a search query on names. Category state lives in
 * filterFlags, one bit per entry of categoryNames. Each menu toggle flips a bit and rebuilds the
 * adapter's list through filterByCategories, while search text replaces the list with name
 * matches. On back, addedActions is returned in the result under "ADD_ACTIONS". The title depends
 * on the "PARENT" extra, and a banner ad is requested only when the settings allow it.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.common.adapter.SelectAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import com.talnotec.female.kickboxingfitness.model.ExerciseObject;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;

public class SelectExerciseActivity extends AppCompatActivity implements SelectAdapter.SelectItemListener, SearchView.OnQueryTextListener {

    /**
     * Bit i set means categoryNames[i] is shown; filterByCategories only reads bits 0 to 4.
     */
    public int filterFlags;
    /**
     * Each name is matched case-insensitively as a substring of an exercise's category, so "Warm"
     * matches any category containing "warm".
     */
    public String[] categoryNames = {"Kick","Punch","Move","Warm","Stretch"};
    public RecyclerView exerciseList;

    /**
     * The full repository list; both filters only read it and copy matches into the adapter's own
     * list.
     */
    public ArrayList allExercises;
    public AppSettings appHelper;
    public SelectAdapter adapter;
    public Menu optionsMenu;
    public AdView adView;

    public ArrayList<Integer> addedActions;
    public ActionBar actionBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exercise);

        appHelper = new AppSettings(this);
        actionBar = getSupportActionBar();

        addedActions = new ArrayList<>();

        exerciseList = findViewById(R.id.rc_select_exercise);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        exerciseList.setLayoutManager(llm);

        // The list, adapter and filter are only set up when the launching intent carries extras.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            setTitle(getString(extra.getInt("PARENT") == 0
                    ? R.string.txt_select_exercise : R.string.txt_exercise));

            allExercises = ((FitnessApplication) getApplicationContext()).repository.getExercises();
            adapter = new SelectAdapter(this, this);
            exerciseList.setAdapter(adapter);

            // one bit per category, all enabled
            filterFlags = (1<<6) - 1;
            filterByCategories(filterFlags);
        }

        // Init Ad
        adView = findViewById(R.id.adView);
        // The banner starts hidden, and a request is made only when both settings allow it.
        adView.setVisibility(View.GONE);
        if(appHelper.shouldShowAds() && appHelper.isBannerEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new BannerAdListener(this));
        }
    }

    /**
     * Walks the enabled bits in categoryNames order and collects every exercise whose category
     * contains that name. An exercise matching two enabled names is added once for each. For
     * example, flags 3 (binary 00011) keep Kick and Punch exercises, while 0 empties the list. The
     * result is sorted with ExerciseComparator and then replaces the adapter's contents.
     */
    public final void filterByCategories(int filterFlags){
        ArrayList filteredExercises = new ArrayList ();
        for(int i=0; i<5; i++){
            if(((filterFlags >> i)&1) == 1){
                for(ExerciseObject exercise: (ArrayList<ExerciseObject>)allExercises){
                    if(exercise.category.toLowerCase().contains(categoryNames[i].toLowerCase())){
                        filteredExercises.add(exercise);
                    }
                }
            }
        }
        Collections.sort(filteredExercises, new ExerciseComparator());
        adapter.exercises.clear();
        adapter.exercises.addAll(filteredExercises);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Search ignores filterFlags and matches names case-insensitively. Empty text matches
        // every exercise, because contains("") is true. Results keep the repository order and are
        // not sorted.
        ArrayList filteredExercises = new ArrayList ();
        for(ExerciseObject exercise: (ArrayList<ExerciseObject>)allExercises){
            if(exercise.name.toLowerCase().contains(newText.toLowerCase())){
                filteredExercises.add(exercise);
            }
        }
        adapter.exercises.clear();
        adapter.exercises.addAll(filteredExercises);
        adapter.notifyDataSetChanged();
        // Returning false lets the SearchView run its default handling as well.
        return false;
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the incoming uiMode and copies every other setting from the base context's
        // configuration, which attachBaseContext built.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = preferences.getString("ST_LANGUAGE", "");

        // A stored value that is empty or at most two characters long falls back to the device
        // language; a longer one is cut to its first two characters. For example, "en_US" becomes
        // "en", while "de" uses the device default.
        if(language.isEmpty() || language.length() <= 2) {
            language = Locale.getDefault().getLanguage();
        } else{
            language = language.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.wrap(newBase, language));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // On a successful result for request 1111, the current category filter is reapplied.
            if (1111 == requestCode) {
                data.getExtras().getBoolean("PREMIUM_MEMBER", false);
                filterByCategories(filterFlags);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The launching intent is reused as the result, with addedActions added under
        // "ADD_ACTIONS"; setResult must run before finish for the caller to receive it.
        Intent data = getIntent();
        final Bundle result = new Bundle();
        result.putIntegerArrayList("ADD_ACTIONS", addedActions);
        data.putExtras(result);
        setResult(RESULT_OK, data);
        finish();
        super.onBackPressed();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_exercise, menu);
        optionsMenu = menu;

        // The checked states mirror the initial filterFlags value, in which every category bit is
        // set.
        menu.findItem(R.id.mn_kick).setChecked(true);
        menu.findItem(R.id.mn_punch).setChecked(true);
        menu.findItem(R.id.mn_move).setChecked(true);
        menu.findItem(R.id.mn_warm_up).setChecked(true);
        menu.findItem(R.id.mn_stretch).setChecked(true);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.txt_search_hint));
        // The activity receives the query callbacks, so typing runs onQueryTextChange.
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.mn_kick:
                // If the item is currently checked, bit 0 is cleared, otherwise it is set; for
                // example, flags 31 with Kick checked becomes 30. The same rule applies to each
                // category below, using that category's bit.
                filterFlags = item.isChecked() ? filterFlags & ~(1 << 0) : filterFlags | (1 << 0);
                break;
            case R.id.mn_punch:
                filterFlags = item.isChecked() ? filterFlags & ~(1 << 1) : filterFlags | (1 << 1);
                break;
            case R.id.mn_move:
                filterFlags = item.isChecked() ? filterFlags & ~(1 << 2) : filterFlags | (1 << 2);
                break;
            case R.id.mn_warm_up:
                filterFlags = item.isChecked() ? filterFlags & ~(1 << 3) : filterFlags | (1 << 3);
                break;
            case R.id.mn_stretch:
                filterFlags = item.isChecked() ? filterFlags & ~(1 << 4) : filterFlags | (1 << 4);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        filterByCategories(filterFlags);
        // The check state flips only after the new flags are computed from the old state, which
        // keeps the menu and filterFlags in step.
        item.setChecked(!item.isChecked());
        return super.onOptionsItemSelected(item);
    }
}
