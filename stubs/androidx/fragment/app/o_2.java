// Stands in for an R8 outline (obfuscated androidx.fragment.app.o_2; b = read a string from the default shared preferences in the given mode).
package androidx.fragment.app;

import android.content.Context;

public class o_2 {

    public static String b(Context context, int mode, String key, String defValue) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", mode).getString(key, defValue);
    }
}
