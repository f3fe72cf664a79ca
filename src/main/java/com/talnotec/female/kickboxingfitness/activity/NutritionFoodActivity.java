/*
 * Shows one day's food list from the NutritionDay parcelable in the launch extras, and lets the
 * user take a random suggestion, pick foods in SelectFoodActivity, edit, save and mark the day
 * done. The boolean array selectedFlags, indexed by position in allFoods, is the shared selection
 * state. parseFoodIds rebuilds it from a comma-separated id string, onDeleteClicked and
 * onActivityResult change it, and saveSelectedMenu turns it back into an id string for the
 * database. refreshMenu shows either the suggestion prompts or the Finish button, depending on
 * whether displayedFoods is empty. Finish and Back may put off finish() until onResume through
 * pendingFinish.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import b.q.y;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.common.adapter.NutritionFoodAdapter;

import com.talnotec.female.kickboxingfitness.model.FoodItem;
import com.talnotec.female.kickboxingfitness.model.NutritionDay;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class NutritionFoodActivity extends AppCompatActivity implements NutritionFoodAdapter.OnFoodActionListener, View.OnClickListener {
    public NutritionFoodAdapter foodAdapter;
    public RecyclerView foodList;
    public TextView txtRecommendToday, txtUseMenu, txtCustomMenu;
    public Button btnFinish;

    public List<FoodItem> allFoods, displayedFoods;
    /**
     * One slot for each of the 42 indices every loop here walks; true means the food at that index
     * in allFoods is selected. parseFoodIds and onActivityResult replace the whole array rather
     * than editing it.
     */
    public boolean[] selectedFlags;
    public NutritionDay nutritionRecord;
    /**
     * The launch intent's bundle, reused to forward the record to SelectFoodActivity, so its
     * SELECTED entry is overwritten on each launch.
     */
    public Bundle extras;
    /**
     * Comma-separated food indices: either a fresh random suggestion from refreshMenu or the
     * leading-comma form built in saveSelectedMenu.
     */
    public String selectedFoodIds;

    public DatabaseHelper database;
    public AppSettings appPrefs;
    public AdView adView;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;

    public Menu optionsMenu;
    /**
     * True while the save item carries the Save title and the adapter is in mode 1; flipped back
     * when a save fails.
     */
    public boolean editMode = false;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    /**
     * Set when finishing is put off; onResume clears it and then calls finish().
     */
    public boolean pendingFinish = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_food);

        appPrefs = new AppSettings(this);
        database = DatabaseHelper.getInstance(this, "workout.db");

        extras = getIntent().getExtras();
        // allFoods, nutritionRecord and displayedFoods are filled only here, and refreshMenu reads
        // displayedFoods, so this screen needs a NUTRITION parcelable in its extras.
        if (extras != null) {
            allFoods = FitnessApplication.getInstance(this).repository.getFoodItems();
            nutritionRecord = extras.getParcelable("NUTRITION");
            // parseFoodIds also rebuilds selectedFlags from the saved ids, so the flags match the
            // list shown.
            displayedFoods = parseFoodIds(nutritionRecord.foodIds);

            Calendar calendar = Calendar.getInstance();
            // Days since the epoch for now, on the same scale as nutritionRecord.day: a difference
            // of 0 gives the Today title, 1 gives Yesterday, and any other value gives a formatted
            // date.
            int currentDay = (int) TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
            if (nutritionRecord.day == currentDay) {
                getSupportActionBar().setTitle(getString(R.string.txt_today));
            } else if (currentDay - nutritionRecord.day == 1) {
                getSupportActionBar().setTitle(getString(R.string.txt_yesterday));
            } else {
                // Turns the day number back into the first millisecond of that UTC day before
                // formatting it in UTC.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String date = dateFormat.format(new Date(TimeUnit.DAYS.toMillis(nutritionRecord.day)));
                getSupportActionBar().setTitle(date);
            }
        }

        btnFinish = (Button) findViewById(R.id.btn_finish);
        txtRecommendToday = (TextView) findViewById(R.id.txt_recommend_today);
        txtUseMenu = (TextView) findViewById(R.id.txt_use_menu);
        txtCustomMenu = (TextView) findViewById(R.id.txt_custom_menu);

        btnFinish.setOnClickListener(this);
        txtUseMenu.setOnClickListener(this);
        txtCustomMenu.setOnClickListener(this);

        foodList = (RecyclerView) findViewById(R.id.rc_nutrition_food);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Starts in mode 0, the value onOptionsItemSelected restores when leaving edit mode.
        foodAdapter = new NutritionFoodAdapter(this, 0);

        foodList.setLayoutManager(linearLayoutManager);
        foodList.setAdapter(foodAdapter);

        // Must run after the buttons and adapter exist, because it sets their visibility and hands
        // the list to the adapter.
        refreshMenu();

        setupBannerAd();
        setupInterstitialAd();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                // Both branches mark the day with 1 first. When interstitialAd.a() returns true,
                // interstitialAd.a.c() is called and finish() waits for onResume through
                // pendingFinish; otherwise the screen closes at once.
                if (interstitialAd != null && interstitialAd.a()) {
                    database.markNutritionDay(nutritionRecord.day, 1);
                    pendingFinish = true;
                    interstitialAd.a.c();
                } else {
                    database.markNutritionDay(nutritionRecord.day, 1);
                    finish();
                }
                break;
            case R.id.txt_use_menu:
                // On a day that had no foods, selectedFlags holds the random suggestion here, so
                // that is what gets saved. If the save fails, the record keeps its old ids but the
                // screen is still redrawn.
                saveSelectedMenu();
                refreshMenu();
                break;
            case R.id.txt_custom_menu:
                Intent customSelectIntent = new Intent(this, SelectFoodActivity.class);
                // Sends the current flags so the picker starts from them; the answer arrives in
                // onActivityResult under request code 1001.
                extras.putBooleanArray("SELECTED", selectedFlags);
                customSelectIntent.putExtras(extras);
                startActivityForResult(customSelectIntent, 1001);
                break;
        }
    }

    public final void refreshMenu() {
        // A new random id string is drawn on every call but used only when the day has no foods.
        selectedFoodIds = generateRandomMenu();
        // When the list is empty, the prompts are shown, Finish is hidden and the random menu is
        // displayed, which also resets selectedFlags to it. Otherwise the prompts are hidden and
        // Finish is shown.
        if (displayedFoods.size() == 0) {
            txtRecommendToday.setVisibility(View.VISIBLE);
            txtUseMenu.setVisibility(View.VISIBLE);
            txtCustomMenu.setVisibility(View.VISIBLE);
            btnFinish.setVisibility(View.GONE);
            displayedFoods = parseFoodIds(selectedFoodIds);
        } else {
            txtRecommendToday.setVisibility(View.GONE);
            txtUseMenu.setVisibility(View.GONE);
            txtCustomMenu.setVisibility(View.GONE);
            btnFinish.setVisibility(View.VISIBLE);
        }
        foodAdapter.setFoods(displayedFoods);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nutrition_food, menu);
        optionsMenu = menu;
        // A day with no saved ids gets no edit/save item; a successful saveSelectedMenu makes it
        // visible again.
        if (nutritionRecord != null && nutritionRecord.foodIds.isEmpty()) {
            menu.findItem(R.id.action_save).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            // Leaving edit mode only takes effect when saveSelectedMenu succeeds; on failure
            // editMode is flipped back, so the list stays editable with the add item shown.
            editMode = !editMode;
            if (editMode) {
                btnFinish.setVisibility(View.GONE);
                optionsMenu.findItem(R.id.action_add).setVisible(true);
                item.setTitle(R.string.txt_save);
                foodAdapter.setMode(1);
            } else {
                if (saveSelectedMenu()) {
                    btnFinish.setVisibility(View.VISIBLE);
                    optionsMenu.findItem(R.id.action_add).setVisible(false);
                    foodAdapter.setMode(0);
                    item.setTitle(R.string.txt_edit);
                } else {
                    btnFinish.setVisibility(View.GONE);
                    optionsMenu.findItem(R.id.action_add).setVisible(true);
                    editMode = !editMode;
                    foodAdapter.setMode(1);
                    item.setTitle(R.string.txt_save);
                }
            }
            return true;
        }
        if (id == R.id.action_add) {
            // Launches the same picker as the Custom Menu text, with the same request code 1001.
            Intent customSelectIntent = new Intent(this, SelectFoodActivity.class);
            extras.putBooleanArray("SELECTED", selectedFlags);
            customSelectIntent.putExtras(extras);
            startActivityForResult(customSelectIntent, 1001);
            return true;
        }
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final boolean saveSelectedMenu() {
        // Every selected index is written with a leading comma: flags at 3, 17 and 30 give
        // ",3,17,30".
        StringBuilder selectedIds = new StringBuilder();
        // bits 0, 1 and 2 mark the calcium, protein and vitamin groups
        int group = 0;

        for (int i = 0; i < 42; i++) {
            if (selectedFlags[i]) {
                selectedIds.append(",").append(i);
                // A food in group 1, 2 or 3 sets bit group-1, and higher groups add nothing; foods
                // in groups 1 and 3 give 1|4 = 5.
                if (allFoods.get(i).group < 4) {
                    group = group | (1 << (allFoods.get(i).group - 1));
                }
            }
        }
        // Assigned even when the save below fails, so selectedFoodIds can differ from the stored
        // record.
        selectedFoodIds = selectedIds.toString();

        // 7 means all three bits are set, one food from each group; only then is the record
        // written.
        if (group == 7) {
            // substring(1) drops the leading comma. Reaching this branch means at least one flag
            // was set, so the string is not empty.
            nutritionRecord.foodIds = selectedFoodIds.substring(1, selectedFoodIds.length());
            database.saveNutritionDay(nutritionRecord);
            optionsMenu.findItem(R.id.action_save).setVisible(true);
            Toast.makeText(this, "Saved!!!", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            // Names each missing group, joined by ", ". For group = 1: calcium is present; protein
            // is added without a comma because bit 0 is set; vitamin gets ", " first because bit 1
            // is clear. The result is "... protein, vitamin".
            String message = getString(R.string.txt_choose_least_one_item) + " ";
            if ((group & 1) == 0) {
                message = message + getString(R.string.txt_calcium);
            }
            if (((group >> 1) & 1) == 0) {
                if ((group & 1) == 0) {
                    message = message + ", ";
                }
                message = message + getString(R.string.txt_protein);
            }
            if (((group >> 2) & 1) == 0) {
                if ((group & 1) == 0
                        || ((group >> 1) & 1) == 0) {
                    message = message + ", ";
                }
                message = message + getString(R.string.txt_vitamin);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.txt_ok), null);
            builder.show();
        }
        return false;
    }

    public String generateRandomMenu() {
        // The three draws fall in 0..13, 14..26 and 28..38, and 40 and 41 are always appended.
        // Draws of 0.5 each give "7,20,33,40,41".
        int grain = (int) Math.floor((Math.random() * (14)));
        int protein = (int) Math.floor((14 + Math.random() * (13)));
        int vegetable = (int) Math.floor((27 + 1 + Math.random() * (11)));
        return "" + grain + "," + protein + "," + vegetable + "," + 40 + "," + 41;
    }

    public void setupInterstitialAd() {
        // Created on every call, so interstitialAd is non-null after onCreate; the unit id,
        // request and listener are set only when ads are enabled and the device is online.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (appPrefs.isAdsEnabled() && appPrefs.isOnline()) {
            interstitialAd.a(getString(R.string.ad_interstitial_unit_id));
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.a().a();
            interstitialAd.a.a(adRequest.a);
            interstitialAd.a(new com.google.android.gms.ads.AdListener() {
                @Override
                public void a() {
                    // load the next ad once the shown one is closed
                    com.google.android.gms.ads.AdRequest nextRequest = new com.google.android.gms.ads.AdRequest.a().a();
                    interstitialAd.a.a(nextRequest.a);
                }
            });
        }
    }

    public void setupBannerAd() {
        adView = (AdView) findViewById(R.id.adView);
        // Starts hidden and becomes visible only when the listener's d() runs, so it stays hidden
        // when ads are off or offline.
        adView.setVisibility(View.GONE);
        if (appPrefs.isAdsEnabled() && appPrefs.isOnline()) {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.a().a();
            adView.a(adRequest);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void d() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(int position, boolean isChecked) {

    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration into the override but keeps the override's
        // uiMode, so only the UI mode is really overridden.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context context) {
        // ST_LANGUAGE is used only when longer than two characters, cut to its first two ("en_US"
        // gives "en"). An empty or two-character value falls back to the device language before
        // y.b is called.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String lang = prefs.getString("ST_LANGUAGE", "");
        context = y.b(context, (lang.isEmpty() || lang.length() <= 2) ? Locale.getDefault().getLanguage() : lang.substring(0, 2));
        super.attachBaseContext(context);
    }

    @Override
    public void onAddClicked(int position) {

    }

    @Override
    public void onDeleteClicked(int position) {
        // Only the flag changes, so the next save or picker launch leaves this index out;
        // displayedFoods is not touched.
        selectedFlags[position] = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK && requestCode == 1001) {
            // The returned array replaces selectedFlags and is read at 42 indices, so it must hold
            // at least that many.
            selectedFlags = intent.getExtras().getBooleanArray("CUSTOM_SELECTS");

            // Rebuilt in index order, not sorted by score as parseFoodIds does.
            displayedFoods = new ArrayList<>();
            for (int i = 0; i < 42; i++) {
                if (selectedFlags[i]) {
                    displayedFoods.add(allFoods.get(i));
                }
            }
            foodAdapter.setFoods(displayedFoods);
        }
    }

    public List<FoodItem> parseFoodIds(String foodIds) {
        List<FoodItem> foods = new ArrayList<>();
        // Each call resets the shared selection, so parsing ids for display also changes what
        // saveSelectedMenu will store.
        selectedFlags = new boolean[42];
        for (int i = 0; i < 42; i++) {
            selectedFlags[i] = false;
        }

        // Blank input gives an empty list with every flag false, which refreshMenu takes as a day
        // without foods.
        if (foodIds.trim().isEmpty()) {
            return foods;
        }

        // A bad or out-of-range token stops parsing there; the foods and flags read before it are
        // kept and still sorted.
        try {
            String[] foodIdArray = foodIds.split(",");
            for (int i = 0; i < foodIdArray.length; i++) {
                int id = Integer.parseInt(foodIdArray[i]);
                foods.add(allFoods.get(id));
                selectedFlags[id] = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ascending by score, with ties broken by sortOrder: scores 3 and 1 put the score-1 food
        // first.
        Collections.sort(foods, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                int firstScore = ((FoodItem) first).score;
                int secondScore = ((FoodItem) second).score;
                if (firstScore != secondScore) {
                    return firstScore - secondScore;
                }
                int firstOrder = ((FoodItem) first).sortOrder;
                int secondOrder = ((FoodItem) second).sortOrder;
                return firstOrder - secondOrder;
            }
        });

        return foods;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by Finish or Back when interstitialAd.a() was true; clearing it first keeps a later
        // resume from finishing again.
        if (pendingFinish) {
            this.pendingFinish = false;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same deferral as Finish, but the day is not marked.
        if (interstitialAd != null && interstitialAd.a()) {
            this.pendingFinish = true;
            interstitialAd.a.c();
        } else {
            super.onBackPressed();
        }
    }
}
