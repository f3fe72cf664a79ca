// Placeholder for the tip screen activity/TipDetailActivity.java, which is not yet in the build: only what the
// shared ad callback AdLoadCallback (kind 2) touches. Delete this file when TipDetailActivity.java joins.
package com.talnotec.female.kickboxingfitness.activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class TipDetailActivity extends i.j {
    public InterstitialAd interstitialAd;
}
