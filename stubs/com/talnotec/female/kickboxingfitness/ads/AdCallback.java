// Stand-in for the app's ad callback glue around AdMob: AdManager calls it at once, as no ad ever loads.
package com.talnotec.female.kickboxingfitness.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Subclasses override what they react to. A show ends with onAdClosed then onAdFinished; a
 * native load ends with onNativeAdLoaded(null). Kind 25 is the plain callback.
 */
public class AdCallback {
    public final Object target;
    public final int kind;

    public AdCallback(int kind) {
        this(null, kind);
    }

    public AdCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onAdClosed() {
    }

    public void onAdFinished() {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
