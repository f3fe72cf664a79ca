/*
 * Builds the home tab: it splits the bundled plans into three sectioned lists and shows today's
 * calories against the target. onViewCreated sorts each plan by id into training, challenge or
 * daily and gives each group to a WorkoutSectionAdapter inside one SectionedRecyclerViewAdapter.
 * It also observes today's meal record to update the food card. onResume redraws the plan rows
 * each time the tab returns.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WorkoutSectionAdapter;

import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;
import com.talnotec.female.kickboxingfitness.utils.RecipeRepository;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Home tab: the week and food cards, the custom-workout button and the plan list in sections
 * (the training plans, then the challenges of arr_challenge, then the daily workouts of
 * arr_daily), all read from the bundled plan data.
 */
public class HomeFragment extends Fragment {
    public RecyclerView mPlanRc;
    public TextView mFoodTextProgress;
    /**
     * Plan ids that belong in the challenge section; they are checked before mListDaily.
     */
    public int[] mListChallenge;
    public int[] mListDaily;

    /**
     * Created in onViewCreated, which runs before onResume uses it.
     */
    public SectionedRecyclerViewAdapter adapter;
    public AppSettings prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefs = new AppSettings(requireContext());
        PlanRepository repository = ((FitnessApplication) requireContext().getApplicationContext()).repository;
        // Plans come in the repository's order, and each section keeps that order.
        ArrayList<CategoryObject> plans = repository.loadPlans();
        ArrayList<CategoryObject> training = new ArrayList<>();
        ArrayList<CategoryObject> challenges = new ArrayList<>();
        ArrayList<CategoryObject> daily = new ArrayList<>();
        for (CategoryObject plan : plans) {
            // An id in both arrays lands in challenges, since that test runs first. An id in
            // neither goes to training, so any other plan ends up there.
            if (contains(mListChallenge, plan.id)) {
                challenges.add(plan);
            } else if (contains(mListDaily, plan.id)) {
                daily.add(plan);
            } else {
                training.add(plan);
            }
        }
        adapter = new SectionedRecyclerViewAdapter();
        // Sections show in the order they are added, training first, and each is added even when
        // its list is empty.
        adapter.addSection(new WorkoutSectionAdapter(getString(R.string.section_training), training, this));
        adapter.addSection(new WorkoutSectionAdapter(getString(R.string.section_challenge), challenges, this));
        adapter.addSection(new WorkoutSectionAdapter(getString(R.string.section_daily), daily, this));
        mPlanRc.setLayoutManager(new LinearLayoutManager(requireContext()));
        mPlanRc.setNestedScrollingEnabled(false);
        mPlanRc.setAdapter(adapter);

        // Today's logged calories against the calorie target.
        long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        // The key is whole days since the epoch counted in UTC, so the day changes at UTC midnight
        // rather than local midnight. The observer is tied to the view lifecycle, so it stops when
        // the view is destroyed.
        new RecipeRepository().recipeDao.getDayMeal(today).observe(getViewLifecycleOwner(), dayMeal -> {
            // With no record yet for today the count is 0; otherwise the energy is rounded to a
            // whole calorie, e.g. 1499.6 gives 1500.
            int calories = dayMeal == null ? 0 : Math.round(dayMeal.getDay_energy());
            mFoodTextProgress.setText(getString(R.string.food_progress, calories, prefs.getTargetCalories()));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The plan rows show each plan's progress, which a finished workout has moved on.
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear search; returns false for an empty array.
     */
    private static boolean contains(int[] ids, int id) {
        for (int value : ids) {
            if (value == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * The week card, the food card and the custom-workout button; the button opens My workouts,
     * the food card today's food log, what the week card opens comes with its screen.
     */
    public void onClick(View view) {
        // Clicks from any other view id are ignored.
        if (view.getId() == R.id.btn_custom_workout) {
            startActivity(new Intent(requireContext(), MyWorkoutActivity.class));
        } else if (view.getId() == R.id.ln_food) {
            startActivity(new Intent(requireContext(), FoodActivity.class));
        }
    }
}
