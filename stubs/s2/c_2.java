// Stands in for ButterKnife's butterknife.internal.Utils (obfuscated s2.c_2).
package s2;

import android.view.View;

import butterknife.internal.Utils;

public class c_2 {

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }
}
