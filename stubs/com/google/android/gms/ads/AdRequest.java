// Stand-in for AdMob's AdRequest (new and legacy forms): a request that carries nothing, since no ad ever loads.
package com.google.android.gms.ads;

public class AdRequest {
    // Legacy callers hand this on to InterstitialAd's loader.
    public final Object a = this;

    public AdRequest(Object builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }

        // Legacy name of build().
        public AdRequest a() {
            return build();
        }
    }

    // Builder names used by obfuscated callers.
    public static class a extends Builder {
    }

    public static class a_2 extends Builder {
    }
}
