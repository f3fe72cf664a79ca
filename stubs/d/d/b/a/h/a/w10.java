// Stand-in for an obfuscated AdMob internal: wrapper of an AdListener.
package d.d.b.a.h.a;

import com.google.android.gms.ads.AdListener;

public final class w10 {
    final AdListener listener;

    public w10(AdListener listener) {
        this.listener = listener;
    }
}
