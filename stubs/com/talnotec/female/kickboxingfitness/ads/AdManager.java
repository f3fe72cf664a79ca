// Stand-in for the app's AdManager around AdMob: nothing loads, so shows end at once and native loads report no ad.
package com.talnotec.female.kickboxingfitness.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public boolean isAdAvailable() {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    // Interstitial and splash loads: nothing is loaded and the callbacks have nothing to hear.
    public void loadAds(Context context, String id1, String id2, String id3, AdCallback callback) {
    }

    public void loadSplashAds(Context context, String id1, String id2, String id3, AdCallback callback) {
    }

    public void loadInterstitial(Context context, String id1, String id2, String id3, AdCallback callback) {
    }

    public void loadInterstitialAd(Context context, String id1, String id2, String id3, AdCallback callback) {
    }

    public void loadInterstitials(Context context, String id1, String id2, String id3, AdCallback callback) {
    }

    // Native loads report "no ad" on the main looper, as the SDK answers asynchronously.
    public void loadNative(Context context, String id1, String id2, String id3, AdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onNativeAdLoaded(null));
    }

    public void loadNativeAd(Context context, String id1, String id2, String id3, AdCallback callback) {
        loadNative(context, id1, id2, id3, callback);
    }

    // With no ad to show, the callback hears at once that the ad is over.
    public void showAd(Activity activity, AdCallback callback) {
        callback.onAdClosed();
        callback.onAdFinished();
    }

    public void showInterstitial(Activity activity, AdCallback callback) {
        showAd(activity, callback);
    }

    public void showInterstitialAd(Activity activity, AdCallback callback) {
        showAd(activity, callback);
    }

    public void showNativeAd(Activity activity, NativeAd nativeAd, int layoutId, FrameLayout container) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, null);
        AdHelper.getInstance().populateNativeVideoList(nativeAd, adView);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
