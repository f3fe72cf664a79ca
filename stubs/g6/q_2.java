// Stand-in for Firebase's obfuscated NamedNode: a child key and its node.
package g6;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

public final class q_2 {
    public final ChildKey a;
    public final Node b;

    public q_2(ChildKey a, Node b) {
        this.a = a;
        this.b = b;
    }
}
