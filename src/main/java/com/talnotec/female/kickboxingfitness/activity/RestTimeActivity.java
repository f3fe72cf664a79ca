/*
 * Runs the rest screen between workout days, with a banner ad and an optional interstitial ad.
 * onCreate reads the plan and day number from the intent extras, wires the skip button, and starts
 * the banner and interstitial loads when the ad settings allow them. Every way back (back key,
 * toolbar home, skip) goes through onBackPressed. If an interstitial is held, it is shown and
 * interstitialShown is set, and the next onResume completes the pending back navigation. Skip also
 * raises the stored progress for the plan to the next day and never lowers it.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.food.AdLoadCallback;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import com.talnotec.female.kickboxingfitness.config.RemoteConfig;

public class RestTimeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stays null until the load callback supplies an ad; while it is null, back navigation happens
     * at once.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set just before the interstitial is shown and cleared in onResume, so only the return from
     * the ad finishes the activity.
     */
    public boolean interstitialShown = false;
    public AppSettings prefs;
    public CategoryObject plan;
    public int dayNumber;
    public AdView adView;

    /**
     * Loads only when ads are enabled and allowed and the remote flag "inter_my_workout" is true.
     * The result goes to AdLoadCallback rather than being returned.
     */
    public final void loadInterstitial() {
        if (prefs.isAdEnabled() && prefs.isAdAllowed() && RemoteConfig.getInstance().getBoolean( "inter_my_workout")) {
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_10", new AdRequest.Builder().build(), new AdLoadCallback(this,1));
        }
    }

    @Override
    public final void onBackPressed() {
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            interstitialShown = true;
            ad.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_skip) {
            // Example: with dayNumber 3 and stored progress 2, 4 > 2, so progress becomes 4. With
            // stored progress 5 nothing is written, so skipping an earlier day keeps later
            // progress.
            if (dayNumber+1 > prefs.getProgress(plan.id)) {
                prefs.setProgress(plan.id, dayNumber+1);
            }
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558456, null, false);
        // every required child view has to be in the layout
        for (int id : new int[]{2131361882, R.id.btn_skip, 2131362217, 2131362289, 2131362734}) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        setContentView(view);
        prefs = new AppSettings(this);
        Bundle extras = getIntent().getExtras();
        // getExtras returns null for an intent without extras, so the caller must supply both
        // "PLAN" and "DAY_NUMBER" or these reads fail.
        plan = extras.getParcelable("PLAN");
        dayNumber = extras.getInt("DAY_NUMBER");

        findViewById(R.id.btn_skip).setOnClickListener(this);
        adView = findViewById(2131361882);
        // The banner starts hidden. Loading it below does not change its visibility in this class.
        adView.setVisibility(View.GONE);

        if (this.prefs.isAdEnabled() && prefs.isAdAllowed())
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new BannerAdListener(this, 3));
        }
        loadInterstitial();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home item is handled here, and it takes the same ad-aware back path as
        // the back key.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // coming back from the interstitial finishes the pending back navigation
        if (interstitialShown) {
            interstitialShown = false;
            // super is called rather than this class's onBackPressed, because the override would
            // run the ad check again instead of leaving.
            super.onBackPressed();
        }
    }
}
