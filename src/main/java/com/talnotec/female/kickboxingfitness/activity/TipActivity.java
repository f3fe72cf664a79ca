/*
 * Shows a list of tips read from a JSON asset in the app's language, with a banner image and an
 * optional banner ad. attachBaseContext picks the language before anything else runs.
 * applyOverrideConfiguration keeps that configuration and passes through only the requested
 * uiMode. onCreate checks the inflated layout, sets up the toolbar, parses the tip file into
 * FoodItem objects and hands them to a FoodAdapter in tip mode. The list is built only when the
 * launching Intent carries extras.
 */
package com.talnotec.female.kickboxingfitness.activity;

import androidx.appcompat.app.AppCompatActivity;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodAdapter;
import com.talnotec.female.kickboxingfitness.model.FoodItem;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;


import app.dispatch.TaskDispatcher;

import java.util.ArrayList;
import java.util.Locale;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipActivity extends AppCompatActivity {

    /**
     * tipList and tipAdapter are assigned only when the launching Intent has extras, so both stay
     * null otherwise.
     */
    public RecyclerView tipList;
    public FoodAdapter tipAdapter;

    public AdView adView;
    public AppSettings settings;

    /**
     * Replaces the requested override with the base context's configuration, keeping only its
     * uiMode. A night-mode request still applies, and the locale set in attachBaseContext is not
     * overridden. A null override is passed on unchanged.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Only a stored value longer than two characters is used, cut to its first two letters, so
     * "pt_BR" gives "pt". An empty or shorter value falls back to the device's language.
     */
    @Override
    public final void attachBaseContext(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleHelper.wrap(context, !language.isEmpty() && language.length() > 2 ? language.substring(0,2) : Locale.getDefault().getLanguage()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_tip, null, false);

        // The layout must contain every view this screen relies on
        int missingId = 0;
        // Checks run in this order and stop at the first missing view, so the exception names only
        // that one. For example, if app_bar and toolbar are both missing, app_bar is reported.
        if (ViewBindings.findChildViewById(rootView, R.id.adView) == null) {
            missingId = R.id.adView;
        } else if (ViewBindings.findChildViewById(rootView, R.id.app_bar) == null) {
            missingId = R.id.app_bar;
        } else if (ViewBindings.findChildViewById(rootView, R.id.layout_content) == null) {
            missingId = R.id.layout_content;
        } else if (ViewBindings.findChildViewById(rootView, R.id.coordinator) == null) {
            missingId = R.id.coordinator;
        } else if (ViewBindings.findChildViewById(rootView, R.id.banner) == null) {
            missingId = R.id.banner;
        } else if (ViewBindings.findChildViewById(rootView, R.id.progress_bar) == null) {
            missingId = R.id.progress_bar;
        } else if (ViewBindings.findChildViewById(rootView, R.id.toolbar) == null) {
            missingId = R.id.toolbar;
        } else if (ViewBindings.findChildViewById(rootView, R.id.toolbar_layout) == null) {
            missingId = R.id.toolbar_layout;
        } else if (ViewBindings.findChildViewById(rootView, R.id.txt_header) == null) {
            missingId = R.id.txt_header;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        // The cast requires the layout root to be a RelativeLayout; any other root type throws
        // ClassCastException.
        setContentView((RelativeLayout) rootView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        settings = new AppSettings(this);

        // Get the Intent that started this activity and extract the bundle
        Bundle extras = getIntent().getExtras();

        setTitle(getString(R.string.nutrition).toUpperCase());

        ImageView banner = findViewById(R.id.banner);

        // Glide is tied to the application context here, so this request is not cancelled with the
        // activity's lifecycle.
        Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/demo/tip_banner.jpg")).into(banner);

        // Nothing in the extras is read; whether they are present alone decides if the list is
        // built.
        if (extras != null) {
            // The cast requires the application class to be FitnessApplication.
            PlanRepository appRepository = ((FitnessApplication) getApplicationContext()).repository;

            ArrayList<FoodItem> itemList = new ArrayList<>();
            try {
                // Pick the tip file for the app language, falling back to English
                String language = appRepository.settings.getLanguage();
                String path;
                // For example, a setting of "de_DE" gives food/tip_de.json. A setting of two or
                // fewer characters uses the lower-cased device language instead.
                if (language.length() > 2) {
                    path = "food/tip_" + language.substring(0, 2) + ".json";
                } else {
                    path = "food/tip_" + Locale.getDefault().getLanguage().toLowerCase() + ".json";
                }
                // A missing language file falls back to the English one, so that asset must exist.
                String rawContent = appRepository.hasAsset(path) ? appRepository.readAsset(path) : appRepository.readAsset("food/tip_en.json");
                String json = appRepository.decode(rawContent);
                JSONArray array = new JSONArray(json);
                // Each element needs mtitle, id and mcontent; a missing key or a wrong type throws
                // JSONException.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    FoodItem tip = new FoodItem();
                    tip.title = jsonObject.getString("mtitle");
                    tip.id = jsonObject.getInt("id");
                    tip.content = jsonObject.getString("mcontent");
                    itemList.add(tip);
                }
            } catch (JSONException e) {
                // The exception is only logged. Tips parsed before the bad element stay in the
                // list, and the screen shows that partial, possibly empty, list.
                e.printStackTrace();
            }

            tipAdapter = new FoodAdapter(FoodAdapter.FOOD_TYPE_TIP);
            tipAdapter.items = itemList;

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            tipList = findViewById(R.id.rv);
            tipList.setLayoutManager(layoutManager);
            tipList.setAdapter(tipAdapter);
            tipList.setNestedScrollingEnabled(false);
        }

        adView = findViewById(R.id.adView);

        // The ad view starts hidden and stays hidden when ads are off or consent is not ready.
        adView.setVisibility(View.GONE);

        if (settings.isAdsEnabled() && settings.isConsentReady()) {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new TaskDispatcher(8));

            adView.a(adRequest);

            adView.setAdListener(new BannerAdListener(this, 4));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up calls super.onBackPressed directly and closes the screen like the back key.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
