// Stand-in for the legacy AdMob InterstitialAd (created with a Context): it never loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    public final Controller a = new Controller();
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    // isLoaded
    public boolean a() {
        return false;
    }

    // setAdUnitId
    public void a(String adUnitId) {
    }

    /**
     * The id is dropped; legacy AdMob kept it and threw IllegalStateException from loadAd when
     * none was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    // setAdListener
    public void a(AdListener listener) {
        setAdListener(listener);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public final class Controller {
        // loadAd: the failure reaches the listener on the main looper, set before or after.
        public void a(Object request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
                }
            });
        }

        // show: nothing was loaded, so nothing is shown.
        public void c() {
        }
    }
}
