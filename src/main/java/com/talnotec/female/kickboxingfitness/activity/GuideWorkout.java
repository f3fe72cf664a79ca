/*
 * Fills a one-column RecyclerView with guide entries fetched once in onCreate from the
 * application's PlanRepository, binding each FoodItem's title, asset image and tips through the
 * inner GuideAdapter. The repository and AdHelper are set up before the list and both ad loaders,
 * since each loader reads AdHelper. The banner starts hidden and is shown only from its listener's
 * d() callback; the interstitial's listener issues a new request from its a() callback. Back
 * handling matches the food detail screen: backAdPending puts off the back step until onResume.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import b.q.y;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.female.kickboxingfitness.model.FoodItem;
import com.talnotec.female.kickboxingfitness.ads.AdHelper;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the guides from the app's PlanRepository in one column. A banner is shown, and when ads are
 * allowed an interstitial may appear on leaving.
 */
public class GuideWorkout extends AppCompatActivity {

    /**
     * Shared instance from FitnessApplication, read only once in onCreate.
     */
    public PlanRepository workoutData;

    public List<FoodItem> guides;

    public RecyclerView guideRecycler;
    public GuideAdapter adapter;

    public com.google.android.gms.ads.AdView adView;

    public AdHelper adHelper;

    public InterstitialAd interstitialAd;
    /**
     * Set by onBackPressed when interstitialAd.a() is true, cleared and acted on in onResume.
     */
    public boolean backAdPending = false;

    /**
     * The banner is set to GONE first so it takes no space unless a load later calls d(); with ads
     * off it stays hidden.
     */
    public void loadBannerAd() {
        adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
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
     * The InterstitialAd is always built, but with ads off it has no unit id, request or listener.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        if(adHelper.isAdsEnabled()&&adHelper.isAdsAllowed()) {
            interstitialAd.setAdUnitId(this.getString(R.string.ad_interstitial_unit_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.a.a(adRequest.a);
            // Each time the listener's a() callback fires, a new request is sent on the same
            // InterstitialAd object.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void a() {
                    // Load the next interstitial.
                    AdRequest nextRequest = new AdRequest.Builder().build();
                    interstitialAd.a.a(nextRequest.a);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Also reached from the home/up item, so both routes share the interstitial gate.
        if(interstitialAd!=null&&interstitialAd.a()) {
            backAdPending = true;
            interstitialAd.a.c();
        }
        else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_workout);
        //Database
        workoutData = FitnessApplication.getInstance(this).repository;
        //adHelper
        adHelper = new AdHelper(this);
        //Guide List
        guides = workoutData.getGuides();
        guideRecycler = (RecyclerView) findViewById(R.id.rc_guide);
        adapter = new GuideAdapter();
        // A grid with a span count of 1 lays the guides out as a single column.
        guideRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        guideRecycler.setAdapter(adapter);

        // Copies the repository's guides into the adapter's own list rather than sharing it, then
        // redraws every row.
        adapter.guides.clear();
        adapter.guides.addAll(guides);
        adapter.notifyDataSetChanged();

        // Called after setContentView so the adView lookup finds the layout's view.
        loadBannerAd();
        loadInterstitialAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        String language = preferences.getString("ST_LANGUAGE", "");
        if(language.isEmpty() || language.length() <= 2) language = Locale.getDefault().getLanguage();
        else language = language.substring(0,2);
        super.attachBaseContext(y.b(base, language));
    }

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
    public void onResume() {
        super.onResume();
        // Clears the flag first so a later resume does not repeat the back step;
        // super.onBackPressed skips this class's ad check.
        if (backAdPending) {
            backAdPending = false;
            super.onBackPressed();
        }
    }


    /**
     * Holds its own list, filled only from onCreate, and binds one guide per row.
     */
    public class GuideAdapter extends RecyclerView.Adapter{

        public List<FoodItem> guides = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_item_layout, null);

            return new GuideViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GuideViewHolder guideViewHolder = (GuideViewHolder) holder;
            FoodItem food = guides.get(position);
            // An empty image name hides the picture for that row.
            guideViewHolder.demo.setVisibility(food.image.isEmpty() ? View.GONE : View.VISIBLE);
            guideViewHolder.title.setText(food.title);
            Glide.with(GuideWorkout.this.getApplicationContext())
                    .load(Uri.parse(new StringBuilder("file:///android_asset/demo/").append(food.image).toString()))
                    .into(guideViewHolder.demo);
            // Builds one bullet line per tip, for example tips "Keep guard up" and "Breathe" give
            // " * Keep guard up\n * Breathe\n"; each tip is cast to String, and an empty tips list
            // leaves the text blank.
            String infoText = "";
            for (Object info : food.tips){
                infoText = infoText + " * " + (String) info + "\n";
            }
            guideViewHolder.description.setText(infoText);
        }

        @Override
        public int getItemCount() {
            return guides.size();
        }

        /**
         * Looks up the three row views once per holder so binding does not search the row again.
         */
        public class GuideViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public TextView description;
            public ImageView demo;

            public GuideViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.txt_guide_title);
                description = (TextView) itemView.findViewById(R.id.txt_guide_description);
                demo = (ImageView) itemView.findViewById(R.id.img_guide_demo);
            }
        }
    }

}
