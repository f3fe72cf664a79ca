/*
 * Lets the user buy one of three premium plans, whose product ids come from string resources, and
 * shows the outcome. onCreate builds a BillingManager, passing this activity (which implements
 * BillingManager.Listener), and starts its connection. Each plan row then hands its id to
 * launchPurchase. The two acknowledgement callbacks write their result into AppSettings whether it
 * is true or false. The stored premium flag is what Back returns to the caller.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.female.kickboxingfitness.R;

import com.talnotec.female.kickboxingfitness.billing.BillingManager;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * Offers premium and ad-free purchases through BillingManager. The Listener callbacks store each
 * outcome in AppSettings.
 */
public class PremiumActivity extends AppCompatActivity implements View.OnClickListener, BillingManager.Listener {
    public BillingManager billingManager;
    public AppSettings premiumPrefs;
    public FloatingActionButton fabRestore;

    public ImageView bannerImage;
    public ImageView platinumImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_old);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        fabRestore = (FloatingActionButton) findViewById(R.id.fab_restore);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        premiumPrefs = new AppSettings(this);

        // The third argument is true only while AppSettings does not record premium.
        billingManager = new BillingManager(this, this, !premiumPrefs.isPremium());
        billingManager.startConnection();

        findViewById(R.id.ln_premium_monthly).setOnClickListener(this);
        findViewById(R.id.ln_premium_yearly).setOnClickListener(this);
        findViewById(R.id.ln_premium_left_time).setOnClickListener(this);
        findViewById(R.id.fab_restore).setOnClickListener(this);

        bannerImage = (ImageView) findViewById(R.id.img_banner);
        platinumImage = (ImageView) findViewById(R.id.img_platinum);

        Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.premium_banner)).into(bannerImage);
        Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.platinum_intro)).into(platinumImage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Log.d("HAHA", "PremiumActivity onDestroy");
        // billingClient.a() is called only when isConnected() and billingClient.b() both return
        // true.
        if (billingManager.isConnected()) {
            if (billingManager.billingClient.b()) {
                billingManager.billingClient.a();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onRemoveAdsAcknowledged(boolean acknowledged) {
        Log.d("HAHA", "acknowledgedPurchaseRemoveAd " + acknowledged);
        // A false result turns ads back on, so the stored flag follows the latest callback rather
        // than any earlier purchase.
        if (acknowledged) {
            premiumPrefs.setAdsEnabled(false);
            Toast.makeText(this, "Removed all Ads!!", Toast.LENGTH_SHORT).show();
        } else {
            premiumPrefs.setAdsEnabled(true);
        }
    }

    @Override
    public void onPremiumAcknowledged(boolean acknowledged) {
        Log.d("HAHA", "acknowledgedPurchasePremium " + acknowledged);
        if (acknowledged) {
            premiumPrefs.setPremium(true);
            // The button icon follows the stored premium flag: ic_premium when set, img_day_none
            // otherwise.
            fabRestore.setImageResource(R.drawable.ic_premium);
        } else {
            premiumPrefs.setPremium(false);
            fabRestore.setImageResource(R.drawable.img_day_none);
        }
    }

    @Override
    public void onBackPressed() {
        // Reuses the launching intent and reads isPremium at exit, so any acknowledgement received
        // while the screen was open is reported under PREMIUM_MEMBER.
        Intent returnIntent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("PREMIUM_MEMBER", premiumPrefs.isPremium());
        returnIntent.putExtras(bundle);
        // setResult has to come before finish() for the caller to receive the result.
        setResult(RESULT_OK, returnIntent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ln_premium_monthly: {
                // Each row's product id is a string resource, so changing a plan means changing
                // that resource.
                billingManager.launchPurchase(getString(R.string.txt_premium_monthly));
                break;
            }
            case R.id.ln_premium_yearly: {
                billingManager.launchPurchase(getString(R.string.txt_premium_yearly));
                break;
            }
            case R.id.ln_premium_left_time: {
                billingManager.launchPurchase(getString(R.string.txt_premium_left_time));
                break;
            }
        }
    }
}
