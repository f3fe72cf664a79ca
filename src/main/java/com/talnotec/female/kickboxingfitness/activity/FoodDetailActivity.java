/*
 * Shows one FoodItem received as the "FOOD" parcelable extra: its name fills the title and a text
 * view, its description fills a second text view, and its image is loaded from the app's assets
 * with rounded corners. When AdHelper reports ads both enabled and allowed, an interstitial
 * request is made and a native ad loader is built whose callback fills an inflated ad layout and
 * puts it into the placeholder frame. Back navigation goes through the interstitial: when
 * interstitialAd.a() is true, the normal back step is put off by setting finishBackPending and is
 * finished in onResume. The view fields must be bound by ButterKnife in onCreate before anything
 * writes to them.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import b.q.y;

import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.talnotec.female.kickboxingfitness.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import d.d.b.a.h.a.c30;
import d.d.b.a.h.a.f80;
import d.d.b.a.h.a.pa0;
import d.d.b.a.h.a.qg0;
import d.d.b.a.h.a.s20;
import d.d.b.a.h.a.w10;
import d.d.b.a.h.a.wa0;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.model.FoodItem;
import com.talnotec.female.kickboxingfitness.ads.AdHelper;

import java.util.Locale;

public class FoodDetailActivity extends AppCompatActivity {

    /**
     * Assigned by FoodDetailActivity_ViewBinding from R.id.img_food during ButterKnife.bind;
     * receives the asset image.
     */
    public ImageView mFoodDemo;

    public TextView mFoodName;

    public TextView mFoodDescription;

    /**
     * Stays null when the intent has no extras or no "FOOD" entry, in which case the laid-out
     * views are left unchanged.
     */
    public FoodItem food;

    public AdHelper adHelper;
    /**
     * Rebuilt on every loadInterstitialAd call, even when ads are off, so it is non-null after
     * onCreate; only the ads-on path gives it a unit id and a request.
     */
    public InterstitialAd interstitialAd;
    public UnifiedNativeAd nativeAd;
    /**
     * Set by onBackPressed and cleared in onResume, where the put-off back step is completed.
     */
    public boolean finishBackPending = false;

    /**
     * Needs adHelper to exist first, which onCreate does before calling this.
     */
    public void loadInterstitialAd()
    {
        interstitialAd = new InterstitialAd(this);
        if (adHelper.isAdsEnabled()&&adHelper.isAdsAllowed()) {
            interstitialAd.setAdUnitId(this.getString(R.string.ad_interstitial_unit_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.a.a(adRequest.a);
        }
    }

    @Override
    public void onBackPressed() {
        // Home/up also lands here via onOptionsItemSelected, so both routes get the same
        // interstitial handling; with no ad the plain back step runs at once.
        if(interstitialAd!=null&&interstitialAd.a()) {
            finishBackPending = true;
            interstitialAd.a.c();
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binding looks the
        // three views up in it.
        setContentView(R.layout.activity_diet_food_detail);
        ButterKnife.bind(this);

        // Created before loadInterstitialAd and the native ad check, which both read it.
        adHelper = new AdHelper(this);

        Bundle extras = getIntent().getExtras();
        if ( extras != null) {
            food = extras.getParcelable("FOOD");
        }

        if(food != null) {
            mFoodName.setText(food.name);
            mFoodDescription.setText(food.description);
            setTitle(food.name);
            RequestOptions options = new RequestOptions();
            // Center-crops first, then rounds the corners with a radius of 20 pixels.
            options.centerCrop().transform(new RoundedCorners(20));
            Glide.with(this).load(Uri.parse(new StringBuilder("file:///android_asset/food_image/").append(food.image).append(".webp").toString())).apply(options).into(mFoodDemo);
        }

        loadInterstitialAd();

        if (adHelper.isAdsEnabled() && adHelper.isAdsAllowed()) {
            String googleAdId = getString(R.string.ad_native_unit_id);
            y.a((Object) this, (Object) "context cannot be null");
            c30 adLoaderBuilder = s20.i.b.a(this, googleAdId, new qg0());

            // Runs for each native ad delivered; the previous ad, if any, gets a() called before
            // being replaced, then a fresh ad_unified view is inflated and every asset view is
            // registered with it before being filled.
            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = unifiedNativeAd -> {
                if (nativeAd != null) nativeAd.a();
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);

                // Set the media view.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

                // Set other ad assets.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.e());

                // A null body or call-to-action turns its view INVISIBLE, keeping its space, while
                // the other optional assets below use GONE and give their space up.
                if (unifiedNativeAd.c() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
                }

                if (unifiedNativeAd.d() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.d());
                }

                // The icon is read through a cast to pa0; when its c field is null the icon view
                // is hidden.
                pa0 icon = (pa0) unifiedNativeAd;
                if (icon.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            icon.c.b_4);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.f() == null) {
                    adView.getPriceView().setVisibility(View.GONE);
                } else {
                    adView.getPriceView().setVisibility(View.GONE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.f());
                }

                // Null store text hides the store view; otherwise it is shown with the text.
                if (unifiedNativeAd.h() == null) {
                    adView.getStoreView().setVisibility(View.GONE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.h());
                }

                // Null rating hides the stars; otherwise the Double is narrowed to float for the
                // RatingBar.
                if (unifiedNativeAd.g() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(
                            unifiedNativeAd.g().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.b() == null) {
                    adView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.b());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // The ad is attached only after all asset views are filled, and removeAllViews
                // empties the frame first so a later ad replaces the earlier view instead of
                // stacking under it.
                adView.setNativeAd(unifiedNativeAd);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            };
            // Each builder step has its own try, so a RemoteException is only reported through y.c
            // and the later steps still run.
            try {
                adLoaderBuilder.a(new wa0(adLoadedListener));
            } catch (RemoteException e) {
                y.c("Failed to add google native ad listener", e);
            }

            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            videoOptionsBuilder.a = true;
            VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
            NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
            adOptionsBuilder.d = videoOptions;
            NativeAdOptions adOptions = adOptionsBuilder.a();
            try {
                adLoaderBuilder.a(new f80(adOptions));
            } catch (RemoteException e) {
                y.c("Failed to specify native ad options", e);
            }

            BannerAdListener adListener = new BannerAdListener(this);
            try {
                adLoaderBuilder.a(new w10(adListener));
            } catch (RemoteException e) {
                y.c("Failed to set AdListener.", e);
            }

            // When building fails, adLoader stays null and no request is made.
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(this, adLoaderBuilder.f1());
            } catch (RemoteException e) {
                y.b("Failed to build AdLoader.", e);
                adLoader = null;
            }

            if (adLoader != null)
                adLoader.loadAd(new AdRequest.Builder().a());
        }
    }

    /**
     * Picks the language from the "ST_LANGUAGE" preference: a stored "pt_BR" gives "pt", while an
     * empty or two-character value falls back to the device locale's language.
     */
    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        String language = preferences.getString("ST_LANGUAGE", "");
        if(language.isEmpty() || language.length() <= 2) language = Locale.getDefault().getLanguage();
        else language = language.substring(0,2);
        // The chosen code and base go to y.b, and its result becomes this activity's base context.
        super.attachBaseContext(y.b(base, language));
    }

    /**
     * Copies the base context's full resource configuration into the override but keeps the
     * incoming uiMode, so only uiMode comes from the caller and every other field matches the
     * context set in attachBaseContext.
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
    public void onDestroy() {
        // Calls a() on the native ad held last, if one ever arrived, before the activity is torn
        // down.
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

    /**
     * Clears the flag before acting so a later resume does not repeat it, and calls
     * super.onBackPressed directly so this class's interstitial check is not run a second time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (finishBackPending) {
            finishBackPending = false;
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar home/up item goes through this class's onBackPressed, keeping the
            // interstitial handling.
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
