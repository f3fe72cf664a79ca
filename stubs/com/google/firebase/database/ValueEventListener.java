// Stand-in for Firebase's ValueEventListener, under the obfuscated names its implementers use.
package com.google.firebase.database;

public interface ValueEventListener {
    // onDataChange
    void m(DataSnapshot snapshot);

    // onCancelled
    void q(DatabaseError error);
}
