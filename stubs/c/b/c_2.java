// Stands in for ButterKnife's butterknife.internal.Utils (obfuscated c.b.c_2).
package c.b;

import android.view.View;

import butterknife.internal.Utils;

public class c_2 {

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
