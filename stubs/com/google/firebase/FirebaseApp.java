// Stand-in for FirebaseApp: holds the application context that the Firebase stand-ins need.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Every call replaces the instance, which also resets FirebaseAuth's user; the real call
        // returns the existing default app.
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    // Obfuscated name of getInstance.
    public static FirebaseApp e() {
        return getInstance();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
