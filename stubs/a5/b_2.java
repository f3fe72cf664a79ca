// Stand-in for the old exercise screen's obfuscated native-ad listener; no native ad ever loads, so it is never called.
package a5;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class b_2 implements NativeAd.OnNativeAdLoadedListener {
    public b_2(Context context) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
