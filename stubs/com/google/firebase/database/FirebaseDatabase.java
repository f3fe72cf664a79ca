// Stand-in for Firebase Realtime Database: there is no server, so nothing is stored or read.
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        // Needs no initialized FirebaseApp, unlike Firebase's, which throws.
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(null);
    }
}
