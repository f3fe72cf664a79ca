package app.workout.support;

import android.widget.Toast;

import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;

import com.google.android.gms.ads.LoadAdError;

/**
 * Keeps the screen's interstitial matching the latest load result. A failure clears it, a success
 * replaces it. Both toasts use the short duration (0).
 */
public final class PreviewAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final PreviewActivity activity;

    public PreviewAdLoadCallback(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        PreviewActivity previewActivity = this.activity;
        previewActivity.interstitialAd = null;
        Toast.makeText(previewActivity, "onAdFailedToLoad", 0).show();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = (com.google.android.gms.ads.interstitial.InterstitialAd) obj;
        PreviewActivity previewActivity = this.activity;
        previewActivity.interstitialAd = ad;
        Toast.makeText(previewActivity, "onAdLoaded", 0).show();
    }
}
