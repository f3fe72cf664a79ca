/*
 * Shows every nutrient of one food, scaled to the amount the user chose. onCreate reads the food
 * from the JSON extra and takes its default-measurement serving. It then calls addRow once per
 * nutrient in a fixed order, and each call inflates one row into nutrientTable. The screen
 * language comes from the saved ST_LANGUAGE setting in attachBaseContext.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Serving;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * A food's full nutrient table ("Food_ITEM", as FoodDetailActivity sends it): every nutrient of
 * its chosen serving times its scale.
 */
public class NutritionActivity extends AppCompatActivity {
    /**
     * Set in onCreate before any addRow call, since addRow multiplies by its scale.
     */
    public Food food;
    public LinearLayout nutrientTable;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Copies the base configuration, which carries the locale applied in
            // attachBaseContext, over the override and then restores the override's uiMode. The
            // language survives while night mode still follows the override.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        String lang = AppSettings.getPreferences(newBase).getString("ST_LANGUAGE", "");
        // Only a stored code longer than two characters is used, cut to its language: "pt_BR"
        // gives "pt", while "" or "en" falls back to the device language.
        String uiLanguage = lang.length() > 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, uiLanguage));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_nutrition);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        food = new Gson().fromJson(getIntent().getStringExtra("Food_ITEM"), Food.class);
        Serving serving = food.servingOfDefaultMeasurement();
        setTitle(food.getName());
        ((TextView) findViewById(R.id.serving_text)).setText(String.format("%.1f x %s", food.scale,
                serving.getMeasurementDescription()));
        // Must be found before the addRow calls below, which add to it.
        nutrientTable = findViewById(R.id.nutrient_table);
        // Calories arrive as a plain number and are wrapped so they go through the same scaling
        // and formatting as the other nutrients.
        addRow(R.string.nutrient_calories, BigDecimal.valueOf(serving.getCaloriesPerServing()), "Cal");
        addRow(R.string.nutrient_fat, serving.fat, "g");
        addRow(R.string.nutrient_saturated_fat, serving.saturatedFat, "g");
        addRow(R.string.nutrient_trans_fat, serving.transFat, "g");
        addRow(R.string.nutrient_cholesterol, serving.cholesterol, "mg");
        addRow(R.string.nutrient_sodium, serving.sodium, "mg");
        addRow(R.string.nutrient_potassium, serving.potassium, "mg");
        addRow(R.string.nutrient_carbohydrate, serving.carbohydrate, "g");
        addRow(R.string.nutrient_fiber, serving.fiber, "g");
        addRow(R.string.nutrient_sugar, serving.sugar, "g");
        addRow(R.string.nutrient_protein, serving.protein, "g");
        addRow(R.string.nutrient_vitamin_a, serving.vitaminA, "µg");
        addRow(R.string.nutrient_vitamin_c, serving.vitaminC, "mg");
        addRow(R.string.nutrient_calcium, serving.calcium, "mg");
        addRow(R.string.nutrient_iron, serving.iron, "mg");
    }

    /** One row of the table; a nutrient the food does not give shows "-". */
    public void addRow(int name, BigDecimal amount, String unit) {
        // Inflated with the table as parent for its layout params but not attached; addView
        // appends it, so rows appear in call order.
        View row = LayoutInflater.from(this).inflate(R.layout.item_nutrient_row, nutrientTable, false);
        ((TextView) row.findViewById(R.id.name_text)).setText(name);
        ((TextView) row.findViewById(R.id.calorie_text)).setText(amount == null ? "-"
                : String.format("%.1f %s", amount.floatValue() * food.scale, unit));
        // The amount is multiplied by scale and shown with one decimal in the default locale, e.g.
        // 3.25 g of fat at scale 2.0 shows "6.5 g".
        nutrientTable.addView(row);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action-bar up arrow behaves like Back and closes this screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
