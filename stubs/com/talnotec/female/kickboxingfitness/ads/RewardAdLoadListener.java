// Stand-in for the old preview screen's rewarded-ad load listener; loads always fail and the screen keeps no ad.
package com.talnotec.female.kickboxingfitness.ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardAdLoadListener extends RewardedAdLoadCallback {
    public final Object target;

    public RewardAdLoadListener(Object target) {
        this.target = target;
    }
}
