/*
 * Shows one diet day's meals and lets the user mark the day done. onCreate reads the day number
 * and builds a NamedItemList through loadDay, which parses food/diet.json from the repository into
 * one StringItemList per meal. That list is bound to a DietListAdapter of type 2, which renders
 * each group as a titled block of dash lines. The done button's visibility comes from the day's
 * IS_DONE_DIET flag in the shared preferences, and the confirmation dialog hands the OK press to a
 * FoodDialogClickListener.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDialogClickListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.DietListAdapter;
import com.talnotec.female.kickboxingfitness.model.NamedItemList;
import com.talnotec.female.kickboxingfitness.model.StringItemList;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One day of the 30-day diet (DAY_NUMBER, 1 to 30): its meals from food/diet.json through
 * DietListAdapter's item groups. Done, once confirmed, marks the day done and goes back to the list.
 */
public class MealDetailActivity extends AppCompatActivity {
    public AppSettings settings;
    public int dayNumber;
    public NamedItemList day;
    public RecyclerView mealList;
    public Button doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_detail);
        settings = new AppSettings(this);
        // Without the extra, day 1 opens.
        dayNumber = getIntent().getIntExtra("DAY_NUMBER", 1);
        setTitle(getString(R.string.diet_day) + " " + dayNumber);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        day = loadDay(dayNumber);
        // Any type other than 0 or 1 takes the NamedItemList path. Because of that, data is set
        // right after construction and before the list first asks for its item count.
        DietListAdapter adapter = new DietListAdapter(2);
        adapter.data = day;
        mealList = findViewById(R.id.rc_meal);
        mealList.setLayoutManager(new LinearLayoutManager(this));
        mealList.setAdapter(adapter);
        doneButton = findViewById(R.id.btn_done);
        // Day 7, for example, reads "IS_DONE_DIET7". An absent key counts as not done, so the
        // button shows.
        boolean done = settings.sharedPreferences.getBoolean("IS_DONE_DIET" + dayNumber, false);
        doneButton.setVisibility(done ? View.GONE : View.VISIBLE);
        // Cancel only closes the dialog; the OK press goes to the FoodDialogClickListener built
        // with this activity.
        doneButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.diet_done_ask)
                .setPositiveButton(android.R.string.ok, new FoodDialogClickListener(this, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }

    /** The day's meals: each a name and its foods; a day past the file's end has none. */
    public NamedItemList loadDay(int number) {
        NamedItemList list = new NamedItemList();
        // The name is filled even when the day turns out to have no meals.
        list.name = getString(R.string.diet_day) + " " + number;
        list.items = new ArrayList();
        try {
            // The whole asset is read and parsed again on every call.
            JSONArray days = new JSONArray(((FitnessApplication) getApplicationContext()).repository.readAsset("food/diet.json"));
            // Days are 1-based against a 0-based array. With 30 entries, days 1 to 30 are valid,
            // while 0 or 31 return the named but empty list.
            if (number < 1 || number > days.length()) {
                return list;
            }
            // Day 3 reads index 2. Each entry must hold a "meals" array of objects, each with a
            // "name" and a "foods" string array.
            JSONArray meals = days.getJSONObject(number - 1).getJSONArray("meals");
            for (int i = 0; i < meals.length(); i++) {
                JSONObject meal = meals.getJSONObject(i);
                StringItemList group = new StringItemList();
                group.name = meal.getString("name");
                group.names = new ArrayList<>();
                JSONArray foods = meal.getJSONArray("foods");
                for (int j = 0; j < foods.length(); j++) {
                    group.names.add(foods.getString(j));
                }
                // A group is added only after all its foods are read. So a malformed meal is
                // dropped, while the meals before it stay.
                list.items.add(group);
            }
        } catch (JSONException e) {
            // A JSON error is only logged, and the meals gathered so far are still returned.
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
