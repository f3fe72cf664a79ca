/*
 * Receives interstitial load results and writes them into the activity that requested them, chosen
 * by the type code given at construction. On success the ad is stored in that activity's
 * interstitialAd field. For types 1, 2 and any unlisted value, a FullScreenCallback is also
 * attached. On failure the field is cleared for types 1 to 4.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import androidx.appcompat.app.AppCompatActivity;
import com.talnotec.female.kickboxingfitness.ads.FullScreenCallback;

import com.talnotec.female.kickboxingfitness.activity.RestTimeActivity;
import com.talnotec.female.kickboxingfitness.activity.TipDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WorkoutActivity;

public final class AdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    /**
     * type must match the activity's class, because the switches below cast by it; a mismatch
     * throws ClassCastException.
     */
    public final int type;
    public final AppCompatActivity activity;

    public AdLoadCallback(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Mapping: 0 is LearnMoreActivity, 1 RestTimeActivity, 2 TipDetailActivity, 3
        // MyWorkoutActivity, and any other value WorkoutActivity. Types 0 and 3 get no
        // FullScreenCallback.
        switch (this.type) {
            case 3:
                MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) activity;
                myWorkoutActivity.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) ad;
                break;

            case 2:
                TipDetailActivity tipDetailActivity = (TipDetailActivity) activity;
                tipDetailActivity.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) ad;
                tipDetailActivity.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 2));
                break;

            case 1:
                RestTimeActivity restTimeActivity = (RestTimeActivity) activity;
                restTimeActivity.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) ad;
                // Type 1 passes 0 to FullScreenCallback, type 2 passes 2, and the default branch
                // passes 4.
                restTimeActivity.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
                break;

            case 0:
                LearnMoreActivity learnMoreActivity = (LearnMoreActivity) activity;
                learnMoreActivity.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) ad;
                break;

            default:
                WorkoutActivity workoutActivity = (WorkoutActivity) activity;
                workoutActivity.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) ad;
                workoutActivity.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 4));
        }
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        // On failure, type 0 and unlisted values leave the field as it was.
        switch (this.type) {
            case 4:
                ((WorkoutActivity) activity).interstitialAd = null;
                break;

            case 3:
                ((MyWorkoutActivity) activity).interstitialAd = null;
                break;

            case 2:
                ((TipDetailActivity) activity).interstitialAd = null;
                break;

            case 1:
                ((RestTimeActivity) activity).interstitialAd = null;
                break;
        }
    }
}
