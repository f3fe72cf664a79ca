// Stand-in for a Firebase database child key.
package com.google.firebase.database.snapshot;

public final class ChildKey {
    private final String key;

    public ChildKey(String name) {
        this.key = name;
    }

    public String asString() {
        return key;
    }
}
