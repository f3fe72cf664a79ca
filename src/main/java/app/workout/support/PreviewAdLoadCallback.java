package app.workout.support;

import android.widget.Toast;

import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;

import u3.l_2;

/**
 * Keeps the screen's interstitial matching the latest load result. A failure clears it, a success
 * replaces it. Both toasts use the short duration (0).
 */
public final class PreviewAdLoadCallback extends P3.d_2 {
    public final PreviewActivity activity;

    public PreviewAdLoadCallback(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public final void onAdFailedToLoad(l_2 error) {
        PreviewActivity previewActivity = this.activity;
        previewActivity.interstitialAd = null;
        Toast.makeText(previewActivity, "onAdFailedToLoad", 0).show();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        P3.c_2 ad = (P3.c_2) obj;
        PreviewActivity previewActivity = this.activity;
        previewActivity.interstitialAd = ad;
        Toast.makeText(previewActivity, "onAdLoaded", 0).show();
    }
}
