// Stands in for an R8 outline (obfuscated android.support.v4.media.c_2; a = read a string from the default shared preferences in the given mode), the same one as androidx.fragment.app.o_2.b.
package android.support.v4.media;

import android.content.Context;

import androidx.fragment.app.o_2;

public class c_2 {

    public static String a(Context context, int mode, String key, String defValue) {
        return o_2.b(context, mode, key, defValue);
    }
}
