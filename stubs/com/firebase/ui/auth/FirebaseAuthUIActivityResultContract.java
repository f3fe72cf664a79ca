// Stand-in for FirebaseUI's sign-in activity result contract: it starts the given sign-in intent and reports its result code (-1 only when signed in).
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;

public final class FirebaseAuthUIActivityResultContract extends ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public FirebaseAuthUIAuthenticationResult parseResult(int resultCode, Intent intent) {
        // Ignores the intent, which the real contract parses for the sign-in response.
        return new FirebaseAuthUIAuthenticationResult(resultCode);
    }
}
