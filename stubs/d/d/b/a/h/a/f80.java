// Stand-in for an obfuscated AdMob internal: parcel of NativeAdOptions.
package d.d.b.a.h.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public final class f80 {
    public f80(NativeAdOptions options) {
    }
}
