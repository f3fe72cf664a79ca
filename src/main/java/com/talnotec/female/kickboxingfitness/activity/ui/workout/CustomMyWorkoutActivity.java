/*
 * Edits a day-by-day workout plan in an expandable list with drag support. On creation the plan
 * comes from the "PLAN" parcelable or, when "CUSTOM_ID" is positive, from the my_workout row with
 * that id. Its days are loaded from the application's repository into a separate PlanRepository,
 * groups, which the adapter shows and this class changes. Menu actions copy the first day's steps
 * to every other day or toggle edit mode, and turning edit mode on saves groups back through
 * planStore. Actions returned for request 1212 are appended to the selected day, and StepListener
 * callbacks replace a single step.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import androidx.appcompat.app.AppCompatActivity;
import app.adapter.CustomWorkoutAdapter;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;
import app.dialogs.StepListener;
import app.dispatch.TaskDispatcher;
import com.talnotec.female.kickboxingfitness.databinding.FoodSearchBinding;

import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;
import com.talnotec.female.kickboxingfitness.model.WorkoutStep;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;


public class CustomMyWorkoutActivity extends AppCompatActivity implements StepListener {

    /**
     * Starts false; toggled from the menu and copied into expandableAdapter.editing each time.
     */
    public boolean editMode = false;
    /**
     * Zero or less means the plan comes from the "PLAN" extra; a positive value is looked up in
     * my_workout.
     */
    public int customId;
    public DatabaseHelper dbHelper;
    public Bundle intentExtras;
    /**
     * Days read from planStore for category.plan; groups receives the same WorkoutPlan references.
     */
    public ArrayList planList;
    /**
     * Result of planStore.getPlans(), handed to the adapter as its items.
     */
    public ArrayList savedPlans;
    public CategoryObject category;
    public FoodSearchBinding binding;
    public CustomWorkoutAdapter expandableAdapter;
    /**
     * Working list of days, each a WorkoutPlan; index 0 is the source day for the copy action.
     */
    public PlanRepository groups;
    /**
     * The application's repository; assigned only when the intent has extras.
     */
    public PlanRepository planStore;
    /**
     * Day index that receives steps added in onActivityResult; this class only resets it to 0.
     */
    public int selectedGroup;
    /**
     * Kept from onCreateOptionsMenu so edit mode can hide and show it; null until the menu is
     * created.
     */
    public MenuItem editMenuItem;
    /**
     * Day and step positions read by onStepUpdated; this class never assigns them, so they must be
     * set before that callback arrives.
     */
    public int selectedGroupIndex;
    public int selectedItemIndex;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context context) {
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        if (!lang.isEmpty() && lang.length() > 2) {
            lang = lang.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleHelper.wrap(context, lang));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to RelativeLayout below.
        View root = getLayoutInflater().inflate(2131558430, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = 2131361882;
        AdView adView = (AdView) ViewBindings.findChildViewById(root, 2131361882);
        if (adView != null) {
            missingId = 2131362552;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131362552);
            if (recyclerView != null) {
                RelativeLayout layout = (RelativeLayout) root;
                // The recycler view becomes primary and the ad view secondary, matching the casts
                // used later.
                binding = new FoodSearchBinding(layout, adView, recyclerView, 5);
                setContentView(layout);
                ((RecyclerView) binding.primary).setLayoutManager(new LinearLayoutManager(this));
                intentExtras = getIntent().getExtras();
                FitnessApplication app = (FitnessApplication) getApplicationContext();
                dbHelper = app.dbHelper;
                selectedGroup = 0;
                // Without extras the list gets no adapter, and groups, planStore and category
                // remain null.
                if (intentExtras != null) {
                    customId = intentExtras.getInt("CUSTOM_ID");
                    planStore = app.repository;
                    // getInt returns 0 when "CUSTOM_ID" is absent, which also takes the "PLAN"
                    // branch.
                    if (customId <= 0) {
                        category = intentExtras.getParcelable("PLAN");
                    } else {
                        category = new CategoryObject();
                        try {
                            // Only the first matching row is read; if there is none, category
                            // keeps its constructor defaults. Any exception is printed and
                            // whatever was already copied into category stays.
                            Cursor cursor = dbHelper.database.rawQuery("select * from my_workout where id =" + customId, null);
                            if (cursor.moveToFirst()) {
                                category.name = (cursor.getString(cursor.getColumnIndex("name")));
                                category.time = (cursor.getString(cursor.getColumnIndex("time")));
                                category.plan = (cursor.getString(cursor.getColumnIndex("plan")));
                                category.id = (cursor.getInt(cursor.getColumnIndex("id")));
                                category.total = (cursor.getInt(cursor.getColumnIndex("total")));
                                category.image = (cursor.getString(cursor.getColumnIndex("image")));
                                // The type, level and lock values are fixed for every plan loaded
                                // by id.
                                category.type = 3;
                                category.level = 0;
                                category.lock = 0;
                            }
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // addAll copies references, so editing a day in groups changes the same
                    // WorkoutPlan objects that planList holds.
                    savedPlans = planStore.getPlans();
                    planList = planStore.getPlanDays(category.plan);
                    groups = new PlanRepository(2);
                    groups.items.clear();
                    groups.items.addAll(planList);

                    DraggableItemAnimator mSwipeAnimator = new DraggableItemAnimator();
                    mSwipeAnimator.setSupportsChangeAnimations(false);
                    RecyclerViewDragDropManager mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
                    RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
                    // Every day starts expanded.
                    mRecyclerViewExpandableItemManager.setDefaultGroupsExpandedState(true);
                    CustomWorkoutAdapter adapter = new CustomWorkoutAdapter();
                    adapter.setHasStableIds(true);
                    adapter.workout = groups;
                    adapter.dataHolder = mRecyclerViewExpandableItemManager;
                    adapter.activity = this;
                    adapter.items = savedPlans;
                    adapter.editing = editMode;
                    AppSettings.getInstance(this);
                    expandableAdapter = adapter;
                    expandableAdapter.host = new TaskDispatcher(this, 7);

                    // The expandable manager wraps the adapter first and the drag-drop manager
                    // wraps that result; the recycler view gets the outer wrapper, and both
                    // managers are attached after it is set.
                    RecyclerView.Adapter expandableWrapper = mRecyclerViewExpandableItemManager.createWrappedAdapter(adapter);
                    RecyclerView.Adapter mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(expandableWrapper);
                    ((RecyclerView) binding.primary).setAdapter(mWrappedAdapter);
                    ((RecyclerView) binding.primary).setItemAnimator(mSwipeAnimator);
                    mRecyclerViewDragDropManager.attachRecyclerView((RecyclerView) binding.primary);
                    mRecyclerViewExpandableItemManager.attachRecyclerView((RecyclerView) binding.primary);
                }

                ((AdView) binding.secondary).setVisibility(View.GONE);
                // Unlike the load path, no remote flag is checked here; both settings checks must
                // pass.
                if (AppSettings.getInstance(this).canShowAds() && AppSettings.getInstance(this).canLoadAds()) {
                    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new TaskDispatcher(8));
                    ((AdView) binding.secondary).a(adRequest);
                    ((AdView) binding.secondary).setAdListener(new BannerAdListener(this, 10));
                }
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689477, menu);
        // Stored so the edit toggle can hide the copy action while editing.
        editMenuItem = menu.findItem(2131361856);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case 2131361856:
                // Copy the first day's steps to every other day
                for (int i = 1; i < groups.items.size(); ++i) {
                    ((WorkoutPlan) groups.items.get(i)).steps.clear();
                    // Each target day is cleared first and then gets clones of day 0's steps in
                    // order, so later edits to one day do not change another. For example, days
                    // with 4, 2 and 5 steps all end with clones of the first 4; with a single day
                    // the loop does not run.
                    Iterator stepIterator = ((WorkoutPlan) groups.items.get(0)).steps.iterator();

                    while (stepIterator.hasNext()) {
                        WorkoutStep step = (WorkoutStep) stepIterator.next();
                        ((WorkoutPlan) groups.items.get(i)).addStep(step.clone());
                    }
                }

                expandableAdapter.notifyDataSetChanged();
                return true;
            case 2131361874:
                editMode = !editMode;
                if (editMode) {
                    editMenuItem.setVisible(false);
                    item.setTitle(2131952060);
                    // Turning edit mode on exports groups and saves them under category.plan with
                    // a toast; turning it off only restores the menu item and title.
                    ArrayList steps = groups.exportPlan();
                    planStore.savePlan(category.plan, steps);
                    Toast.makeText(this, "Update plan " + category.name, Toast.LENGTH_SHORT).show();
                } else {
                    editMenuItem.setVisible(true);
                    item.setTitle(2131952230);
                }

                expandableAdapter.editing = editMode;
                expandableAdapter.notifyDataSetChanged();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1212 adds steps. data is read
        // without a null check.
        if (resultCode == RESULT_OK && requestCode == 1212) {
            Bundle bundle = data.getExtras();
            ArrayList<Integer> actions = bundle.getIntegerArrayList("ADD_ACTIONS");
            if (actions != null && actions.size() > 0) {
                // Each value becomes a new step with reps set to it and seconds set to 30. Its
                // index is the day's current size, so a day holding 3 steps gets the new one at
                // index 3, at the end. The adapter is refreshed once after all steps are added.
                for (Integer action : actions) {
                    WorkoutStep step = new WorkoutStep();
                    step.reps = action;
                    step.seconds = 30;
                    step.index = ((WorkoutPlan) groups.items.get(selectedGroup)).steps.size();
                    ((WorkoutPlan) groups.items.get(selectedGroup)).steps.add(step.index, step);
                }

                expandableAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onStepUpdated(WorkoutStep step) {
        // Replaces the step in place; positions outside the list throw IndexOutOfBoundsException
        // from get or set.
        WorkoutPlan day = (WorkoutPlan) groups.items.get(selectedGroupIndex);
        day.steps.set(selectedItemIndex, step);
        expandableAdapter.notifyDataSetChanged();
    }
}
