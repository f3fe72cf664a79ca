// Stand-in for Google sign-in's GoogleSignIn: nobody is signed in, and Google Fit permissions are never granted.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.fitness.FitnessOptions;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, FitnessOptions options) {
        return false;
    }

    // There is no Google Fit to ask, so no result ever comes back.
    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account, FitnessOptions options) {
    }
}
