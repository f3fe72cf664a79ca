// Stand-in for Firebase Auth: nobody is signed in unless a test sets a user.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

public final class FirebaseAuth {
    private static FirebaseAuth instance;
    private final FirebaseApp app;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    // One instance per FirebaseApp, so a new app process starts signed out.
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    // For tests only: signs the given user in.
    public void updateCurrentUser(FirebaseUser user) {
        // Applied at once; the real updateCurrentUser is asynchronous and returns a Task.
        currentUser = user;
    }

    // signOut
    public void f() {
        currentUser = null;
    }
}
