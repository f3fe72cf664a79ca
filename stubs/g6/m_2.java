// Stand-in for Firebase's obfuscated IndexedNode: a node with its children; the stand-in database has no data, so none.
package g6;

import com.google.firebase.database.snapshot.Node;

import java.util.Collections;
import java.util.Iterator;

public final class m_2 implements Iterable<q_2> {
    public final Node a;

    private m_2(Node node) {
        this.a = node;
    }

    // from
    public static m_2 n(Node node) {
        return new m_2(node);
    }

    @Override
    public Iterator<q_2> iterator() {
        return Collections.emptyIterator();
    }
}
