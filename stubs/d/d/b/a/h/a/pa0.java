// Stand-in for an obfuscated AdMob internal: the UnifiedNativeAd implementation with its icon image.
package d.d.b.a.h.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class pa0 extends UnifiedNativeAd {
    public Image c;

    public static final class Image {
        public Drawable b_4;
    }
}
