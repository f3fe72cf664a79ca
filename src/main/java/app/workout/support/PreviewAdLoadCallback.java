/*
 * Receives the result of an interstitial ad load for the preview screen. A loaded ad is kept in
 * the activity's interstitialAd field, a failure sets that field to null so no earlier ad remains,
 * and either result shows a short toast.
 */
package app.workout.support;

import android.widget.Toast;

import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;

import com.google.android.gms.ads.LoadAdError;

public final class PreviewAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final PreviewActivity activity;

    public PreviewAdLoadCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.activity.interstitialAd = null;
        Toast.makeText(this.activity, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = (com.google.android.gms.ads.interstitial.InterstitialAd) obj;
        this.activity.interstitialAd = ad;
        Toast.makeText(this.activity, "onAdLoaded", Toast.LENGTH_SHORT).show();
    }
}
