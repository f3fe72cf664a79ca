// Stand-in for a Firebase database child key; a_2 is its name.
package com.google.firebase.database.snapshot;

public final class ChildKey {
    public final String a_2;

    public ChildKey(String name) {
        this.a_2 = name;
    }
}
