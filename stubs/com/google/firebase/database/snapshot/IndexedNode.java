// Stand-in for Firebase's IndexedNode: a node with its children; the stand-in database has no data, so none.
package com.google.firebase.database.snapshot;

import java.util.Collections;
import java.util.Iterator;

public final class IndexedNode implements Iterable<NamedNode> {
    public final Node node;

    private IndexedNode(Node node) {
        this.node = node;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }
}
