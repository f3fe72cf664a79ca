// Stand-in for the app's interstitial load listeners around AdMob; loads always fail and the hosts keep no ad.
package com.talnotec.female.kickboxingfitness.ads;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final Object target;
    public final int kind;

    public AdLoadListener(Object target) {
        this(target, 0);
    }

    public AdLoadListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
