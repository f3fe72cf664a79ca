// Stand-in for an obfuscated Play services helper class: checks, ad SDK logging and the language helper.
package b.q;

import android.content.Context;
import android.util.Log;

public final class y {
    // Preconditions.checkNotNull
    public static Object a(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    // ad SDK error logs
    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    // the language helper: the context in the given language (LocaleHelper.wrap)
    public static Context b(Context context, String language) {
        return com.talnotec.female.kickboxingfitness.utils.LocaleHelper.wrap(context, language);
    }
}
