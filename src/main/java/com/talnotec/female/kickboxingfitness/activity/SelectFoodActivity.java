/*
 * Lets the user tick foods and returns the choice. onCreate takes the food list from the
 * repository and the incoming SELECTED flags. It then builds a flat row list of four group
 * headers, each followed by that group's foods, checked from the flags by food id.
 * NutritionFoodAdapter reports each tick through onCheckedChanged, which writes into the same
 * selected array that Save returns as CUSTOM_SELECTS.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.common.adapter.NutritionFoodAdapter;
import com.talnotec.female.kickboxingfitness.model.FoodItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The old diet's custom menu: the 42 foods under their group headers, each with a check box,
 * starting from the day's picks (SELECTED). Save hands the picks back as CUSTOM_SELECTS.
 */
public class SelectFoodActivity extends AppCompatActivity implements NutritionFoodAdapter.OnFoodActionListener {
    public boolean[] selected;
    public NutritionFoodAdapter foodAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_food);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        List<FoodItem> foods = FitnessApplication.getInstance(this).repository.getFoodItems();
        // The array is indexed by food id, not by row position.
        selected = getIntent().getBooleanArrayExtra("SELECTED");
        if (selected == null) {
            // Without the extra every food starts unchecked, with one flag for each food in the
            // repository's list.
            selected = new boolean[foods.size()];
        }
        List<FoodItem> rows = new ArrayList<>();
        // Headers carry viewType 0 and only the group number. Foods whose category is outside 1 to
        // 4 never appear.
        for (int group = 1; group <= 4; group++) {
            FoodItem header = new FoodItem();
            header.viewType = 0;
            header.category = group;
            rows.add(header);
            for (FoodItem food : foods) {
                if (food.category == group) {
                    // This sets checked on the very food objects the repository returned. An id at
                    // or past the array's end starts unchecked.
                    food.checked = food.id < selected.length && selected[food.id];
                    rows.add(food);
                }
            }
        }
        foodAdapter = new NutritionFoodAdapter(this, 2);
        RecyclerView list = findViewById(R.id.rc_select_food);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(foodAdapter);
        foodAdapter.setFoods(rows);
    }

    @Override
    public void onCheckedChanged(int foodIndex, boolean isChecked) {
        // foodIndex is used directly as an index into selected, so it must be below the array's
        // length.
        selected[foodIndex] = isChecked;
    }

    @Override
    public void onDeleteClicked(int foodIndex) {
    }

    @Override
    public void onAddClicked(int category) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.action_save, 0, R.string.txt_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // The array is returned as changed in place. Leaving by back or up sets no result, so
            // the caller receives a cancel.
            setResult(RESULT_OK, new Intent().putExtra("CUSTOM_SELECTS", selected));
            finish();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
