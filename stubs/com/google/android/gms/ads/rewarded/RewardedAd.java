// Stand-in for AdMob's RewardedAd, under the obfuscated member names its caller uses: load always fails.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAd {
    // load
    public static void b(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }

    // setFullScreenContentCallback
    public abstract void c(FullScreenContentCallback callback);

    // show
    public abstract void d(Activity activity, n5.l_2 listener);
}
