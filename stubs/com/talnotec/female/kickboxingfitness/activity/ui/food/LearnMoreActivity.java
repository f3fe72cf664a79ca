// Placeholder for the day-nutrients screen ui/food/LearnMoreActivity.kt, which is not yet in the build: only what
// the shared ad callback AdLoadCallback (kind 0) touches. Delete this file when LearnMoreActivity.kt joins.
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class LearnMoreActivity extends i.j {
    public InterstitialAd interstitialAd;
}
