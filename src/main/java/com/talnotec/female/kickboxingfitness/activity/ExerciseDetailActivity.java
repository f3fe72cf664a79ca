/*
 * Shows one exercise passed in the intent extras: it plays the exercise's raw video resource and
 * fills in the name, title and description. It then requests an interstitial that the ad settings
 * gate, and a native ad that they do not. attachBaseContext and applyOverrideConfiguration
 * together set the screen's language from the saved setting. Back navigation, from the key or the
 * up arrow, goes through onBackPressed. While mInterstitialAd is set, that method records
 * mBackPending and calls e on the ad, and onResume then completes the back step.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

import d7.fu;
import d7.k40;
import d7.ka0;

import java.util.Locale;

import com.talnotec.female.kickboxingfitness.model.ExerciseObject;

import com.google.android.gms.ads.AdLoader;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import u5.t3_2;

import com.talnotec.female.kickboxingfitness.ads.AdLoadListener;
import app.ui.click.LoopingPreparedListener;

public class ExerciseDetailActivity extends AppCompatActivity {

    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;
    @BindView(R.id.txt_my_workout_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_exercise_description)
    public TextView mExerciseDescription;
    public com.google.android.gms.ads.nativead.NativeAd mBannerAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    public Boolean mBackPending = false;
    public ExerciseObject mExerciseObject;
    public AppSettings mAdConfig;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Saved app language, empty when none was chosen
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        // A stored value of two characters or fewer falls back to the device language, and longer
        // values use their first two letters. So "pt_BR" gives "pt", while a stored "pt" gives the
        // device's language.
        if (lang.isEmpty() || lang.length() <= 2) {
            super.attachBaseContext(LocaleHelper.setLocale(newBase, Locale.getDefault().getLanguage()));
        } else {
            super.attachBaseContext(LocaleHelper.setLocale(newBase, lang.substring(0, 2)));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail_old);
        // Binding must come before the lines below, which use mVideoView and the text views.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAdConfig = new AppSettings(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras, nothing about the exercise is shown, but ads are still requested below.
        if (bundle != null) {
            try {
                // A missing extra leaves mExerciseObject null; the next line then throws, the
                // catch below prints the trace, and the screen stays empty.
                mExerciseObject = bundle.getParcelable("ExerciseObject");
                // The video field, turned into a string, is looked up as the name of a raw
                // resource; getIdentifier returns 0 when no such resource exists.
                int rawId = getResources().getIdentifier(mExerciseObject.video+"", "raw", getPackageName());
                String path = "android.resource://" + getPackageName() + "/" + rawId;
                mVideoView.setVideoURI(Uri.parse(path));
                mVideoView.setOnPreparedListener(new LoopingPreparedListener(0));
                mVideoView.start();
                mExerciseName.setText(mExerciseObject.name);
                setTitle(mExerciseObject.name);
                mExerciseDescription.setText(mExerciseObject.description);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The interstitial is requested only when both ad settings allow it; AdLoadListener is
        // given this activity.
        if (mAdConfig.isAdEnabled() && mAdConfig.isAdAllowed()) {
            String adId = getString(R.string.ad_interstitial_unit_id);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.a_2());
            com.google.android.gms.ads.interstitial.InterstitialAd.b(this, adId, adRequest, new AdLoadListener(this));
        }
        // This native ad request is built and sent whatever the ad settings say.
        AdLoader.a_2 adLoaderBuilder = new AdLoader.a_2(this, this.getString(R.string.ad_native_unit_id));
        a5.b_2 nativeAdListener = new a5.b_2(this);
        // Each builder step catches and logs its own RemoteException, so a failure in one step
        // still lets the loader be built and the request sent.
        try {
            adLoaderBuilder.b.w3(new k40(nativeAdListener));
        } catch (RemoteException e) {
            ka0.h("Failed to add google native ad listener", e);
        }
        // Video options for the native ad
        com.google.android.gms.ads.VideoOptions.a_2 videoOptionsBuilder = new com.google.android.gms.ads.VideoOptions.a_2();
        videoOptionsBuilder.a = true;
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions(videoOptionsBuilder);
        try {
            adLoaderBuilder.b.d4(new fu(4, false, -1, false, 1, new t3_2(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            ka0.h("Failed to specify native ad options", e);
        }
        AdLoader adLoader = adLoaderBuilder.a();
        com.google.android.gms.ads.AdRequest nativeAdRequest = new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.a_2());
        adLoader.a(nativeAdRequest);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Everything in the override except uiMode is replaced by the base context's
            // configuration, which attachBaseContext set up with the chosen language.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onBackPressed() {
        if (mInterstitialAd != null) {
            mBackPending = Boolean.TRUE;
            mInterstitialAd.e(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow follows the same path as the back key, including the interstitial
        // hold, and returning true consumes it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Finish the back navigation that was held for the interstitial
        if (mBackPending) {
            mBackPending = false;
            // This calls the superclass directly rather than this class's override, so the stored
            // interstitial cannot delay back a second time.
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // a() is called on the native ad only when one has been stored, and before
        // super.onDestroy.
        if (mBannerAd != null)
            mBannerAd.a();
        super.onDestroy();
    }
}
