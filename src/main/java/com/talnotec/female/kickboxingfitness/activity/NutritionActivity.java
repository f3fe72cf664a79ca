/*
 * Shows a header image and the nutrition history read from the "workout.db" DatabaseHelper, one
 * row per NutritionDay, in a vertical list with nested scrolling turned off. Tapping a row opens
 * NutritionFoodActivity with that day put into this activity's own extras under "NUTRITION", and
 * sets resumeRefresh so the history is read again from the database when the activity resumes. A
 * banner ad stays hidden unless AdHelper allows ads and the load listener's d() callback fires.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import b.q.y;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.common.adapter.NutritionHistoryAdapter;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.talnotec.female.kickboxingfitness.model.NutritionDay;
import com.talnotec.female.kickboxingfitness.ads.AdHelper;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import java.util.List;
import java.util.Locale;

public class NutritionActivity extends AppCompatActivity implements NutritionHistoryAdapter.OnHistoryClickListener{

    /**
     * Same list the adapter was last filled from, so a row position maps directly to its
     * NutritionDay in onItemClick.
     */
    public List<NutritionDay> history;
    public RecyclerView historyRecycler;

    public AdView adView;
    public DatabaseHelper database;
    public AdHelper adHelper;

    public NutritionHistoryAdapter historyAdapter;
    public RecyclerView.LayoutManager layoutManager;

    public ImageView banner;

    /**
     * The launching intent's extras, reused and added to for each row opened; null when the intent
     * carried none.
     */
    public Bundle extras;
    /**
     * Set when a row is opened so that returning here reloads the history.
     */
    public Boolean resumeRefresh = false;

    /**
     * Requires historyAdapter to exist; replaces the adapter's rows with a fresh database read and
     * redraws all of them.
     */
    public final void loadHistory()
    {
        history = database.getNutritionHistory();
        historyAdapter.days.clear();
        historyAdapter.days.addAll(history);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // Works only after setSupportActionBar, which gives the activity an action bar to show the
        // up arrow on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adHelper = new AdHelper(this);
        // Shared helper opened on "workout.db", which is the source loadHistory reads from.
        database = DatabaseHelper.getInstance(this, "workout.db");
        extras = getIntent().getExtras();
        setTitle(getString(R.string.txt_nutrition).toUpperCase());
        banner = (ImageView) findViewById(R.id.img_banner);
        Glide.with(getApplicationContext())
                .load(Uri.parse("file:///android_asset/demo/nutrition.jpg"))
                .into(banner);
        historyRecycler = findViewById(R.id.rc_nutrition_history);
        historyRecycler.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // This activity is passed as the row click listener, so taps arrive in onItemClick.
        historyAdapter = new NutritionHistoryAdapter(this);
        historyRecycler.setAdapter(historyAdapter);
        historyRecycler.setLayoutManager(layoutManager);
        // Must come after the adapter is attached, since loadHistory fills historyAdapter.days.
        loadHistory();
        loadBannerAd();
    }

    /**
     * The banner is set to GONE first and only made visible from the listener's d() callback; with
     * ads off no request is made.
     */
    public void loadBannerAd() {
        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        if (adHelper.isAdsEnabled()&&adHelper.isAdsAllowed()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Start loading the ad in the background.
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void d() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Uses the "ST_LANGUAGE" preference: a stored "pt_BR" yields "pt", and an empty or
     * two-character value falls back to the device locale's language.
     */
    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        String language = preferences.getString("ST_LANGUAGE", "");
        if(language.isEmpty() || language.length() <= 2) language = Locale.getDefault().getLanguage();
        else language = language.substring(0,2);
        super.attachBaseContext(y.b(base, language));
    }

    /**
     * Keeps only the incoming uiMode and takes every other setting from the base context's
     * configuration.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onItemClick(int position) {
        this.resumeRefresh = true;
        Intent intent = new Intent(this, NutritionFoodActivity.class);
        // Adds the tapped day into the shared extras bundle, so any earlier "NUTRITION" value is
        // overwritten and all other extras are passed on too.
        extras.putParcelable("NUTRITION",history.get(position));
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(resumeRefresh){
            this.resumeRefresh = false;
            loadHistory();
        }
    }

}
