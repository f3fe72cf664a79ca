// Stand-in for a Firebase database node.
package com.google.firebase.database.snapshot;

public interface Node {
    Object getValue();
}
