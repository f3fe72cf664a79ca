// Stand-in for a Firebase database path: writes go nowhere and listeners never hear back.
package com.google.firebase.database;

public final class DatabaseReference {
    private final String key;

    DatabaseReference(String key) {
        this.key = key;
    }

    public DatabaseReference child(String path) {
        // Key is the whole path, not Firebase's last segment.
        return new DatabaseReference(path);
    }

    public void setValue(Object value) {
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        return listener;
    }

    public String getKey() {
        return key;
    }
}
