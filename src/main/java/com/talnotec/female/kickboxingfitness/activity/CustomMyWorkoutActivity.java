/*
 * Screen for viewing and editing a workout plan's days and exercises. onCreate picks the plan from
 * intent extras, either as a parcel or by loading a my_workout row for a positive CUSTOM_ID. It
 * then loads that plan's days from the repository into planHolder and shows them in an expandable,
 * draggable list. Menu actions, exercise picks returned from another screen, and edit-dialog
 * callbacks all change planHolder in place and then refresh the adapter. The save action writes
 * planHolder back under plan.fileName.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.DialogEditWorkout;

import java.util.ArrayList;
import java.util.Locale;

import adapters.CustomWorkoutAdapter;
import com.google.android.gms.ads.AdRequest;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import listeners.ItemActionListener;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.utils.WorkoutSession;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

public class CustomMyWorkoutActivity extends AppCompatActivity implements DialogEditWorkout.EditWorkoutListener {

    @BindView(R.id.rc_custom_workout)
    public RecyclerView mRecyclerView;
    @BindView(R.id.adView)
    public AdView mAdBanner;

    public CustomWorkoutAdapter adapter;
    /**
     * Custom workouts from the repository, passed to the adapter as a raw list.
     */
    public ArrayList customWorkouts;
    public ArrayList planItems;

    /**
     * Working copy of the plan's days that the adapter shows and every edit changes; it stays null
     * when the activity starts without extras.
     */
    public WorkoutSession planHolder;
    public CategoryObject plan;

    /**
     * Kept from onCreateOptionsMenu so the save toggle can hide or show it.
     */
    public MenuItem copyToAllItem;

    public DatabaseHelper dbHelper;
    public Bundle intentExtras;
    /**
     * A value of 0 or less means the plan comes from the PLAN parcel, not from the database.
     */
    public int customId = 0;
    /**
     * Starts false, so the first press of the save action switches it on and saves.
     */
    public boolean editMode = false;

    /**
     * Day that picked exercises are appended to; onCreate fixes it at 0.
     */
    public int planIndex;
    /**
     * Day and exercise slot that updateItem overwrites; both start at 0 and nothing in this class
     * changes them.
     */
    public int groupIndex;
    public int itemIndex;

    public PlanRepository repository;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Stored values longer than two characters keep only their first two, so "pt-BR" gives
        // "pt". An empty value, or one of two characters or fewer, falls back to the device
        // language.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        if (lang.isEmpty() || lang.length() <= 2) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = lang.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, lang));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1212 with RESULT_OK is handled, and its extras carry the picked action
        // ids under ADD_ACTIONS.
        if (resultCode == RESULT_OK && requestCode == 1212) {
            Bundle bundle = data.getExtras();
            ArrayList<Integer> selected = bundle.getIntegerArrayList("ADD_ACTIONS");
            if (selected != null && selected.size() > 0) {
                for (Integer actionId : selected) {

                    WorkoutDay.DayExercise dayExercise = new WorkoutDay.DayExercise();
                    dayExercise.actionId = actionId;
                    dayExercise.time = 30;
                    // Position equals the current size, so each pick is appended. A day holding 3
                    // exercises that receives two ids gets them at positions 3 and 4 with 30 as
                    // time.
                    dayExercise.position = planHolder.days.get(planIndex).exercises.size();
                    planHolder.days.get(planIndex).exercises.add(dayExercise.position, dayExercise);
                }
                // Refreshed once after the whole batch, and only when something was added.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout_old);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        intentExtras = getIntent().getExtras();
        dbHelper = DatabaseHelper.getInstance(CustomMyWorkoutActivity.this);
        planIndex = 0;
        // Without extras, no plan is loaded and no adapter is set, so the list stays empty and
        // planHolder stays null.
        if (intentExtras != null) {
            customId = intentExtras.getInt("CUSTOM_ID");
            repository = ((FitnessApplication) getApplicationContext()).repository;

            if (customId <= 0) {
                plan = intentExtras.getParcelable("PLAN");
            } else {
                // load the custom plan stored in the database
                CategoryObject customPlan = new CategoryObject();
                try {
                    // If no row matches, customPlan keeps its default field values. A failed query
                    // is only printed, and the partly filled object is still used as the plan.
                    Cursor cursor = dbHelper.database.rawQuery("select * from my_workout where id =" + customId, null);
                    if (cursor.moveToFirst()) {
                        customPlan.name = cursor.getString(cursor.getColumnIndex("name"));
                        customPlan.time = cursor.getString(cursor.getColumnIndex("time"));
                        customPlan.id = cursor.getInt(cursor.getColumnIndex("id"));
                        // The day list for a custom plan is stored under a file name built from
                        // its id, so id 7 uses custom_plan_7.json.
                        customPlan.fileName = "custom_plan_" + customPlan.id + ".json";
                        customPlan.total = cursor.getInt(cursor.getColumnIndex("total"));
                        customPlan.image = cursor.getString(cursor.getColumnIndex("image"));
                        customPlan.type = 3;
                        customPlan.progress = 0;
                        customPlan.level = 0;
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                plan = customPlan;
            }

            customWorkouts = repository.getCustomWorkouts();
            planItems = repository.loadDays(plan.fileName);

            planHolder = new WorkoutSession();
            // Days are copied into a fresh session instead of using the loaded list directly.
            planHolder.days.clear();
            planHolder.days.addAll(planItems);

            final DraggableItemAnimator animator = new DraggableItemAnimator();
            final RecyclerViewDragDropManager mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
            final RecyclerViewExpandableItemManager wrapper = new RecyclerViewExpandableItemManager(null);
            // Every day group starts expanded.
            wrapper.setDefaultGroupsExpandedState(true);

            adapter = new CustomWorkoutAdapter(CustomMyWorkoutActivity.this, planHolder, wrapper, customWorkouts, editMode);
            adapter.listener = new ItemActionListener(CustomMyWorkoutActivity.this);

            // The expandable and drag managers need stable item IDs, so setup stops here with an
            // exception if the adapter lacks them.
            if (!adapter.hasStableIds()) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            // Wrapping order matters: the expandable wrapper goes around the adapter, the drag
            // manager goes around that, and the outermost wrapper is what the RecyclerView gets.
            final RecyclerView.Adapter wrapperAdapter = wrapper.createWrappedAdapter(adapter);
            final RecyclerView.Adapter wrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(wrapperAdapter);
            mRecyclerView.setAdapter(wrappedAdapter);
            mRecyclerView.setItemAnimator(animator);

            // attach the drag & drop manager and the expandable item manager to the RecyclerView
            mRecyclerViewDragDropManager.attachRecyclerView(mRecyclerView);
            wrapper.attachRecyclerView(mRecyclerView);
        }
        // The banner starts hidden and is loaded only when both the ads setting and the banner
        // setting are on.
        mAdBanner.setVisibility(View.GONE);
        if (AppSettings.getInstance(this).isAdsEnabled() && AppSettings.getInstance(this).isBannerEnabled()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(this));
        }
    }


    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Everything except uiMode is replaced by the base context's configuration, so the
            // locale applied in attachBaseContext survives while the requested uiMode is kept.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_workout_old, menu);
        copyToAllItem = menu.findItem(R.id.action_copy_to_all);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;

        } else if (id == R.id.action_copy_to_all) {

            // Starts at 1 because day 0 is the source. With 3 days, days 1 and 2 are cleared and
            // refilled with clone() results of day 0's exercises; with one day nothing changes.
            for (int i = 1; i < planHolder.days.size(); i++) {
                planHolder.days.get(i).exercises.clear();
                for (WorkoutDay.DayExercise exercise : planHolder.days.get(0).exercises) {
                    planHolder.days.get(i).addExercise(exercise.clone());
                }
            }
            adapter.notifyDataSetChanged();
            return true;
        } else if (id == R.id.action_save) {
            editMode = !editMode;
            // Turning edit mode on saves the days under plan.fileName and relabels the item;
            // turning it off only restores the labels and the copy action.
            if (editMode) {
                copyToAllItem.setVisible(false);
                item.setTitle(R.string.txt_edit);

                repository.saveDays(plan.fileName, planHolder.getDays());
                Toast.makeText(CustomMyWorkoutActivity.this, "Update plan " + plan.name, Toast.LENGTH_SHORT).show();
            } else {
                copyToAllItem.setVisible(true);
                item.setTitle(R.string.txt_save);
            }
            // The adapter gets the same flag so its rows redraw for the current mode.
            adapter.editMode = editMode;
            adapter.notifyDataSetChanged();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void updateItem(WorkoutDay.DayExercise item) {
        // Overwrites an existing slot instead of inserting, so the list size does not change.
        planHolder.days.get(groupIndex).exercises.set(itemIndex, item);
        adapter.notifyDataSetChanged();
    }
}
