// Stand-in for an obfuscated AdMob internal: wrapper of a UnifiedNativeAd loaded-listener.
package d.d.b.a.h.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class wa0 {
    public wa0(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
