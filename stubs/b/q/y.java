// Stand-in for an obfuscated Play services helper class: checks, ad SDK logging and Google Fit sign-in (never signed in, never granted).
package b.q;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;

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

    // GoogleSignIn.getLastSignedInAccount
    public static GoogleSignInAccount a(Context context) {
        return null;
    }

    // GoogleSignIn.hasPermissions
    public static boolean a(GoogleSignInAccount account, FitnessOptions options) {
        return false;
    }

    // GoogleSignIn.requestPermissions: there is no Google Fit to ask, so no result ever comes back.
    public static void a(Activity activity, int requestCode, GoogleSignInAccount account, FitnessOptions options) {
    }

    // LocaleHelper.setLocale: the context in the given language.
    public static Context b(Context context, String language) {
        return com.talnotec.female.kickboxingfitness.utils.LocaleHelper.setLocale(context, language);
    }
}
