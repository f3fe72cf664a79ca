/*
 * Fills a detail screen from the tip passed by its launcher and runs two kinds of ads around it.
 * onCreate checks the layout views one by one and stores them in binding. It then shows the tip's
 * title, content and asset image, and requests a banner and, when a remote flag allows, an
 * interstitial. AdLoadCallback with type 2 later stores the loaded interstitial in interstitialAd
 * or clears it on failure. Back and up both go through onBackPressed, and onResume finishes the
 * screen once a shown ad closes.
 */
package com.talnotec.female.kickboxingfitness.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import com.talnotec.female.kickboxingfitness.databinding.AppRepository;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.viewbinding.ViewBindings;

import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.food.AdLoadCallback;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.model.FoodItem;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;


import app.dispatch.TaskDispatcher;

import java.util.Locale;


import com.talnotec.female.kickboxingfitness.config.RemoteConfig;


/**
 * Shows one FoodItem passed as the parcelable extra "TIP_OBJECT". When an interstitial has loaded, it
 * is shown before leaving.
 */
public class TipDetailActivity extends AppCompatActivity {

    /**
     * The code below reads second as the AdView, third as the cover image, fourth as the content
     * text and fifth as the title text.
     */
    public AppRepository binding;

    /**
     * Written from outside by AdLoadCallback: null until a load succeeds, and set to null again
     * after a failed load.
     */
    public InterstitialAd interstitialAd;

    public AppSettings settings;

    /**
     * Set only when back shows the interstitial; onResume clears it and then leaves the screen.
     */
    public boolean backPending = false;

    /**
     * Stays null when the Intent has no extras or no TIP_OBJECT, and the views then keep their
     * layout defaults.
     */
    public FoodItem tip;

    /**
     * Same rule as TipActivity: only the requested uiMode is kept on top of the base
     * configuration.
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
     * Picks the language as TipActivity does: a stored value longer than two characters, cut to
     * two letters, otherwise the device language.
     */
    @Override
    public final void attachBaseContext(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleHelper.wrap(context, !language.isEmpty() && language.length() > 2 ? language.substring(0,2) : Locale.getDefault().getLanguage()));
    }

    @Override
    public final void onBackPressed() {
        // With InterstitialAd loaded interstitial, back shows the ad and leaving waits until the activity
        // resumes. Without one it leaves at once.
        if (interstitialAd != null) {
            backPending = true;
            interstitialAd.show(this);
        } else
            super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_tip_detail, null, false);

        // The layout must contain every view this screen relies on
        int missingId = R.id.adView;
        // missingId is updated before each lookup, so a failed lookup leads the final throw to
        // name that view. For example, a layout with adView but no img_cover reports img_cover.
        AdView bannerView = (AdView) ViewBindings.findChildViewById(rootView, R.id.adView);
        if (bannerView != null) {
            missingId = R.id.img_cover;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_cover);
            if (coverImage != null) {
                missingId = R.id.txt_tip_content;
                TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_tip_content);
                if (contentText != null) {
                    missingId = R.id.txt_tip_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_tip_title);
                    if (titleText != null) {
                        RelativeLayout layout = (RelativeLayout) rootView;
                        // Built only once all four views have been found.
                        binding = new AppRepository(layout, bannerView, coverImage, contentText, titleText, 5);
                        setContentView(layout);

                        settings = new AppSettings(this);

                        // Get the Intent that started this activity and extract the bundle
                        Bundle extras = getIntent().getExtras();

                        if (extras != null) {
                            tip = extras.getParcelable("TIP_OBJECT");

                            if (tip != null) {
                                ((TextView) binding.fourth).setText(tip.content);
                                ((TextView) binding.fifth).setText(tip.title);
                                setTitle(tip.title);

                                RequestOptions options = new RequestOptions();
                                // Center-crops, then rounds the corners with a 20-pixel radius,
                                // the same as the tip rows in FoodAdapter.
                                options.centerCrop().transform(new RoundedCorners(20));

                                // The image is chosen by the tip id, so id 7 loads
                                // food_image/t7.webp from the assets.
                                Glide.with(this)
                                        .load(Uri.parse("file:///android_asset/food_image/t" + tip.id + ".webp")).apply(options)
                                        .into((ImageView) binding.third);
                            }
                        }

                        ((AdView) binding.second).setVisibility(View.GONE);

                        // The banner starts hidden and is requested only when ads are enabled and
                        // consent is ready.
                        if (settings.isAdsEnabled() && settings.isConsentReady()) {
                            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new TaskDispatcher(8));
                            ((AdView) binding.second).a(adRequest);
                            ((AdView) binding.second).setAdListener(new BannerAdListener(this, 5));
                        }

                        // The interstitial also needs the remote flag inter_my_workout. Type 2
                        // makes AdLoadCallback store the result in this activity.
                        if (settings.isAdsEnabled() && settings.isConsentReady() && RemoteConfig.getInstance().isEnabled("inter_my_workout")) {
                            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new TaskDispatcher(8));
                            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new AdLoadCallback(this, 2));
                        }
                        // Returning here skips the throw below, which runs only when a required
                        // view is missing.
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming with backPending set means the interstitial has closed, so the screen now
        // leaves. It calls super.onBackPressed so the ad is not shown a second time.
        if (backPending) {
            backPending = false;
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up calls this class's onBackPressed, so it shows a loaded interstitial just as the
            // back key does.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
