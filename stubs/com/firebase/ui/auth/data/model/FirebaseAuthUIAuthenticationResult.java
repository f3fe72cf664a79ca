// Stand-in for FirebaseUI's sign-in result; b is the result code (-1 when signed in).
package com.firebase.ui.auth.data.model;

public final class FirebaseAuthUIAuthenticationResult {
    public final int b;

    public FirebaseAuthUIAuthenticationResult(int resultCode) {
        this.b = resultCode;
    }
}
