// Stands in for io.reactivex.Completable under the name reactive.AsyncAction (the DAO's completable; it is a U7.a, which its callers hold it as).
package reactive;

import io.reactivex.CompletableSource;

import U7.a;

public class AsyncAction extends a {

    public AsyncAction(CompletableSource source) {
        super(source);
    }
}
