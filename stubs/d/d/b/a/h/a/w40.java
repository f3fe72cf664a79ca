// Stand-in for an obfuscated AdMob internal: MobileAds initialisation, which has nothing to set up.
package d.d.b.a.h.a;

import android.content.Context;

public final class w40 {
    private static final w40 instance = new w40();

    public static w40 a() {
        return instance;
    }

    public void a(Context context, String appId) {
    }
}
