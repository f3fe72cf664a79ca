// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (obfuscated q8.c_2), the base of hand-written suspend-call continuations.
package q8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {

    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
