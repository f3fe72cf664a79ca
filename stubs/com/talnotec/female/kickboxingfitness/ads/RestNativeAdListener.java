// Stand-in for RestFragment's native ad callback: the ad goes into the fragment's native slot, or the slot is hidden.
package com.talnotec.female.kickboxingfitness.ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talnotec.female.kickboxingfitness.fragment.RestFragment;

public final class RestNativeAdListener extends AdCallback {
    public final NativeAdView adView;

    public RestNativeAdListener(RestFragment fragment, NativeAdView adView) {
        super(fragment, 0);
        this.adView = adView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        RestFragment fragment = (RestFragment) target;
        if (nativeAd == null) {
            fragment.layoutAdNative.setVisibility(View.GONE);
            return;
        }
        AdHelper.getInstance().populateNativeVideoList(nativeAd, adView);
        fragment.layoutAdNative.removeAllViews();
        fragment.layoutAdNative.addView(adView);
    }
}
