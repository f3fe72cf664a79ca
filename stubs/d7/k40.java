// Stand-in for an obfuscated AdMob internal: wrapper of a NativeAd loaded-listener.
package d7;

import com.google.android.gms.ads.nativead.NativeAd;

public final class k40 {
    public k40(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
