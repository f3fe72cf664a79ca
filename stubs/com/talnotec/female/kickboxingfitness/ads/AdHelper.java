// Stand-in for the app's AdHelper around AdMob: the old screens' ad checks and the native ad filler.
package com.talnotec.female.kickboxingfitness.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdHelper {
    private static AdHelper instance;
    private final Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    public static synchronized AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper(null);
        }
        return instance;
    }

    // Ads are on unless removed by purchase or premium.
    public boolean isAdsEnabled() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return !prefs.getBoolean("PREMIUM_MEMBER", false) && prefs.getBoolean("IS_SHOW_ADS", true);
    }

    // Consent is never required, so requests are allowed.
    public boolean isAdsAllowed() {
        return true;
    }

    public void populateNativeVideoList(NativeAd nativeAd, NativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }
}
