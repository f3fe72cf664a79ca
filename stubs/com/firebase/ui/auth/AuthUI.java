// Stand-in for FirebaseUI's AuthUI, under the obfuscated member names its caller uses; sign-in is never offered (Play services report missing).
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.List;

public final class AuthUI {
    private AuthUI() {
    }

    // getInstance
    public static AuthUI a(FirebaseApp app) {
        // Returns a new instance on every call, while the real getInstance keeps one per app.
        return new AuthUI();
    }

    public static final class IdpConfig {
        private IdpConfig() {
        }

        public static final class Builder {
            public Builder(String providerId) {
            }

            // build
            public IdpConfig a() {
                return new IdpConfig();
            }
        }
    }

    public static final class SignInIntentBuilder {
        public SignInIntentBuilder(AuthUI authUI) {
        }

        // setAvailableProviders
        public SignInIntentBuilder b(List<IdpConfig> providers) {
            return this;
        }

        // build: there is no sign-in screen behind the intent
        public Intent a() {
            return new Intent();
        }
    }
}
