/*
 * Runs the food log screen. onCreate builds a FoodLogBinding by hand, sets up the meal list and
 * bar chart, inserts today's DayMeal row on an io thread, and starts observing today's meals and
 * all DayMeal rows through DataObserver and FoodDataObserver. showMeals turns the logged meals
 * into four slots through dayMeals, sums their energy into totalCalories, and refreshes the bar
 * and text through showCalories. The target dialog's OK goes to FoodDialogClickListener, and its
 * dismissal redraws the calories against the target, which may have changed.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.ads.AdManager;
import com.talnotec.female.kickboxingfitness.config.RemoteConfig;
import com.talnotec.female.kickboxingfitness.databinding.FoodLogBinding;
import com.talnotec.female.kickboxingfitness.model.DayMeal;
import com.talnotec.female.kickboxingfitness.model.Meal;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import observer.DataObserver;

/**
 * Today's food log: the four meals, today's calories against the calorie target (TARGET_CALORIES),
 * and the calories of every logged day as bars. A meal opens LogMealActivity; its thumbnail opens
 * the edit/delete options.
 */
public class FoodActivity extends AppCompatActivity implements View.OnClickListener, DialogInterface.OnDismissListener {
    public AppSettings settings;
    public FoodLogBinding binding;
    public NutritionViewModel viewModel;
    public MealAdapter adapter;
    /**
     * A new picker is created each time the target dialog opens.
     */
    public NumberPicker caloriePicker;
    public MaterialAlertDialogBuilder optionsDialog;
    public String[] mealNames;
    public String[] mealTimes;
    /**
     * Holds the summed energy of the four slots from the last showMeals call; it stays 0 until the
     * first call.
     */
    public float totalCalories;
    /** Today as a day count since the epoch, the key of its meals and of its DayMeal row. */
    public long today;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Replaces the requested override with the base context's configuration, which already
        // carries the locale chosen in attachBaseContext. Only the requested uiMode is kept, so
        // the locale survives while night mode still applies.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        String lang = AppSettings.getPreferences(newBase).getString("ST_LANGUAGE", "");
        // Only a stored value longer than two characters is cut to its first two letters, so
        // "de_DE" gives "de". An empty or two-letter value falls back to the device language.
        String uiLanguage = lang.length() > 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, uiLanguage));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's fields are filled by hand from this view before it becomes the content
        // view.
        View view = getLayoutInflater().inflate(R.layout.activity_food, null, false);
        binding = new FoodLogBinding();
        binding.root = view;
        binding.calorieProgress = view.findViewById(R.id.calorie_progress);
        binding.calorieText = view.findViewById(R.id.calorie_text);
        binding.targetButton = view.findViewById(R.id.txt_target);
        binding.learnMoreButton = view.findViewById(R.id.txt_learn_more);
        binding.barChart = view.findViewById(R.id.bar_chart);
        binding.mealList = view.findViewById(R.id.meal_list);
        binding.myFoodButton = view.findViewById(R.id.txt_my_food);
        setContentView(view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        settings = AppSettings.getInstance(this);
        viewModel = new ViewModelProvider(this).get(NutritionViewModel.class);
        mealNames = getResources().getStringArray(R.array.meal_names);
        mealTimes = getResources().getStringArray(R.array.meal_times);
        // This is fixed at creation as a UTC day count, at 86 400 000 ms per day. A screen kept
        // open past that day boundary keeps using the earlier day.
        today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());

        adapter = new MealAdapter();
        adapter.activity = this;
        // The descriptions reuse the same meal names array.
        adapter.descriptions = mealNames;
        adapter.mealNames = mealNames;
        adapter.mealIcons = new int[]{R.drawable.ic_breakfast, R.drawable.ic_lunch, R.drawable.ic_snack, R.drawable.ic_dinner};
        // Four empty slots show until the meal observer delivers data.
        adapter.meals = dayMeals(Collections.<Meal>emptyList());
        RecyclerView mealList = (RecyclerView) binding.mealList;
        mealList.setLayoutManager(new LinearLayoutManager(this));
        mealList.setNestedScrollingEnabled(false);
        mealList.setAdapter(adapter);

        BarChart chart = (BarChart) binding.barChart;
        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setAxisMinimum(0f);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new DateAxisFormatter(0));
        chart.setMarker(new DailyCalorieMarker(this));

        binding.targetButton.setOnClickListener(this);
        binding.learnMoreButton.setOnClickListener(this);
        binding.myFoodButton.setOnClickListener(this);
        // The first draw shows totalCalories still at 0 against the stored target.
        showCalories();

        // Today's DayMeal row holds the day's totals that saved meals write; it is made once.
        ArrayList<DayMeal> days = new ArrayList<>();
        days.add(new DayMeal(today));
        // The insert is not awaited; the observers below see the row once the database has it.
        viewModel.repository.recipeDao.insertNewDayMeal(days).subscribeOn(Schedulers.io()).subscribe();
        // Today's meals arrive through DataObserver, while every day's totals arrive through
        // FoodDataObserver, which is also given today.
        viewModel.repository.recipeDao.getMeal(today).observe(this, new DataObserver(this, 40));
        viewModel.repository.recipeDao.getAllDayMeal().observe(this, new FoodDataObserver(this, today, 0));
    }

    /** The day's four meals by rep, an empty meal at the slot's usual time where none is logged. */
    public ArrayList<Meal> dayMeals(List<Meal> logged) {
        ArrayList<Meal> meals = new ArrayList<>();
        for (int rep = 0; rep < 4; rep++) {
            // mealTimes must hold at least four entries, one default time per rep.
            Meal meal = new Meal(today, rep, new ArrayList<>(), mealTimes[rep]);
            // A later saved meal with the same rep replaces an earlier one, so the last match
            // wins. Reps outside 0 to 3 are never shown.
            for (Meal saved : logged) {
                if (saved.getRep() == rep) {
                    meal = saved;
                }
            }
            meals.add(meal);
        }
        return meals;
    }

    public void showMeals(List<Meal> logged) {
        // A null list is treated as no meals logged.
        adapter.meals = dayMeals(logged == null ? Collections.<Meal>emptyList() : logged);
        totalCalories = 0;
        for (Meal meal : adapter.meals) {
            totalCalories += meal.getEnergy();
        }
        adapter.lastUpdate = System.currentTimeMillis();
        adapter.notifyDataSetChanged();
        showCalories();
    }

    public void showCalories() {
        ProgressBar progress = (ProgressBar) binding.calorieProgress;
        progress.setMax(settings.getTargetCalories());
        // The cast drops the fraction, so 1523.6 gives progress 1523, while the text below rounds
        // to "1524/2000 Cal". Progress past the target is capped at the bar's max.
        progress.setProgress((int) totalCalories);
        ((TextView) binding.calorieText).setText(String.format("%.0f/%d Cal", totalCalories, settings.getTargetCalories()));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_target) {
            caloriePicker = new NumberPicker(this);
            // The picker allows 800 to 5000 calories and starts at the stored target.
            caloriePicker.setMinValue(800);
            caloriePicker.setMaxValue(5000);
            caloriePicker.setValue(settings.getTargetCalories());
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(getString(R.string.title_calorie_target));
            builder.setView(caloriePicker);
            builder.setPositiveButton(getString(R.string.lb_ok), new FoodDialogClickListener(this, 0));
            builder.setNegativeButton(getString(R.string.lb_cancel), null);
            builder.setOnDismissListener(this);
            builder.show();
        } else if (id == R.id.txt_learn_more) {
            Intent intent = new Intent(this, LearnMoreActivity.class);
            // Today's day count is passed as a long extra under DATE.
            intent.putExtra("DATE", today);
            startActivity(intent);
        } else if (id == R.id.txt_my_food) {
            startActivity(new Intent(this, MyFoodActivity.class));
        }
    }

    /** The bar's length follows the target, which the target dialog may have changed. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        showCalories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Because the up arrow calls onBackPressed, it also passes through the ad check below.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The interstitial shows only when ads are enabled and the remote flag inter_diet is true.
        // In that case the back action is left to the ad call, with an ActivityFinishTask for this
        // screen, instead of the default handling.
        if (settings.isAdsEnabled() && RemoteConfig.getInstance().getBoolean("inter_diet")) {
            AdManager.getInstance().showInterstitial(this, new ActivityFinishTask(this, 0));
        } else {
            super.onBackPressed();
        }
    }
}
