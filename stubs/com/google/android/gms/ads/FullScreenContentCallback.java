// Stand-in for AdMob's FullScreenContentCallback; no full-screen ad is ever shown, so nothing calls it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    // Obfuscated forms old callers override: h() dismissed, i() failed to show.
    public void h() {
    }

    public void i() {
    }
}
