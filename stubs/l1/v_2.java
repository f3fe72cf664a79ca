// Stands in for androidx.preference.PreferenceManager (obfuscated l1.v_2; a = getDefaultSharedPreferences, b = getDefaultSharedPreferencesName).
package l1;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class v_2 {

    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // The same name PreferenceManager uses, which it keeps private.
    public static String b(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
