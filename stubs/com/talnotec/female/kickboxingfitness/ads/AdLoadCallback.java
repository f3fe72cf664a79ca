// Stand-in for ReportActivity's ad callback: kind 0 its native ad, kind 1 its interstitial on leaving.
package com.talnotec.female.kickboxingfitness.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoadCallback extends AdCallback {
    // ReportActivity's native ad container
    private static final int NATIVE_CONTAINER_ID = 2131362288;

    public AdLoadCallback(Object target, int kind) {
        super(target, kind);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // No native ad ever loads: the empty container is hidden.
        if (kind == 0 && nativeAd == null) {
            ((Activity) target).findViewById(NATIVE_CONTAINER_ID).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdFinished() {
        // The back press that asked for the ad leaves the screen.
        if (kind == 1) {
            ((Activity) target).finish();
        }
    }
}
