// Stand-in for AdMob's NativeAd; no native ad ever loads, so no instance exists.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    // Obfuscated name of destroy.
    public abstract void a();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
