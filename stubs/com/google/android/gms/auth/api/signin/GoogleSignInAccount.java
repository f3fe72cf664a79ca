// Stand-in for a Google sign-in account; nobody is ever signed in, so none exists.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private GoogleSignInAccount() {
    }
}
