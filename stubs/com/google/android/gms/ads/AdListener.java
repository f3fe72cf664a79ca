// Stand-in for AdMob's AdListener: banners and legacy ads report here that they did not load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    // Legacy obfuscated callbacks: a() when an ad closes, d() when one has loaded.
    public void a() {
    }

    public void d() {
    }
}
