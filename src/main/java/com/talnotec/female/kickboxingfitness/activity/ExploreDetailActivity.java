/*
 * Builds a one-section list of explore plans. onCreate reads the LEVEL extra, filters the plans
 * that the application's repository loads by that level, and hands the result to a
 * CategoryHistoryAdapter. That adapter is placed as the only section of a
 * SectionedRecyclerViewAdapter, and the action bar's up arrow goes back the same way as the system
 * back key.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryHistoryAdapter;

import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * An explore category: the bundled plans of one level (extra LEVEL; 0 or none lists them all),
 * each opening its week or its one day.
 */
public class ExploreDetailActivity extends AppCompatActivity {
    public RecyclerView mDetailExploreRc;
    public SectionedRecyclerViewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_detail);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A missing extra defaults to 0, which the filter below treats as no filter at all.
        int level = getIntent().getIntExtra("LEVEL", 0);
        // Level 0 titles the screen with the explore string; any other value gives a title such as
        // "Level 2".
        setTitle(level == 0 ? getString(R.string.explore) : "Level " + level);
        ArrayList<CategoryObject> plans = new ArrayList<>();
        for (CategoryObject plan : ((FitnessApplication) getApplicationContext()).repository.loadPlans()) {
            // Plans keep the repository's order. With level 3 only plans whose level field equals
            // 3 stay, and a level no plan has leaves an empty list.
            if (level == 0 || plan.level == level) {
                plans.add(plan);
            }
        }
        adapter = new SectionedRecyclerViewAdapter();
        // The whole filtered list goes into a single section, so the outer adapter shows one block
        // of rows.
        adapter.addSection(new CategoryHistoryAdapter(plans, this));
        mDetailExploreRc.setLayoutManager(new LinearLayoutManager(this));
        mDetailExploreRc.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses the back behaviour instead of starting a parent screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
