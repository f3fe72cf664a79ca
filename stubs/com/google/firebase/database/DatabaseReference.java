// Stand-in for a Firebase database path: writes go nowhere and listeners never hear back.
package com.google.firebase.database;

public final class DatabaseReference {
    private final String key;

    DatabaseReference(String key) {
        this.key = key;
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(path);
    }

    public void setValue(Object value) {
    }

    // Obfuscated names: child, addValueEventListener, getKey.
    public DatabaseReference b(String path) {
        return child(path);
    }

    public ValueEventListener a(ValueEventListener listener) {
        return listener;
    }

    public String c() {
        return key;
    }
}
