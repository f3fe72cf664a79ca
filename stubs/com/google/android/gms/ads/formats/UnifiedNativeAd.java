// Stand-in for AdMob's legacy UnifiedNativeAd, under the obfuscated accessor names its caller uses.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    // destroy
    public abstract void a();

    // advertiser
    public abstract String b();

    // body
    public abstract String c();

    // call to action
    public abstract String d();

    // headline
    public abstract String e();

    // price
    public abstract String f();

    // star rating
    public abstract Double g();

    // store
    public abstract String h();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
