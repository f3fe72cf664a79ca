// Stand-in for an obfuscated AdMob internal: its error log.
package d7;

import android.util.Log;

public final class ka0 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
