// Stand-in for an obfuscated AdMob internal: the client registry whose b.a(...) starts a native AdLoader builder.
package d.d.b.a.h.a;

import android.content.Context;

public final class s20 {
    public static final s20 i = new s20();
    public final Factory b = new Factory();

    public static final class Factory {
        public c30 a(Context context, String adUnitId, qg0 adapterCreator) {
            return new c30();
        }
    }
}
