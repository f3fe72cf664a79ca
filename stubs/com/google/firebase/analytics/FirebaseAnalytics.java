// Stand-in for Firebase Analytics: events go nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }

    // logEvent, under the obfuscated name and argument order most callers use
    public void a(Bundle params, String name) {
        logEvent(name, params);
    }
}
