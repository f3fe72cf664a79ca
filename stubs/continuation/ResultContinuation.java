// Stand-in for Remote Config's task continuations; kind 1 ends the chain once the defaults are stored.
package continuation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ResultContinuation implements SuccessContinuation<Object, Void> {
    public final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    // Kind 1, the only one used: nothing follows.
    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
