// Stand-in for a Firebase DataSnapshot: node is its indexed node, query its reference.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;

public final class DataSnapshot {
    public final IndexedNode node;
    public final DatabaseReference query;

    public DataSnapshot(IndexedNode node, DatabaseReference query) {
        this.node = node;
        this.query = query;
    }
}
