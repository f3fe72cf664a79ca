// Stands in for io.reactivex.Maybe under the name reactive.AsyncResult: wraps the DAO's maybe.
package reactive;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public class AsyncResult<T> extends Maybe<T> {
    private final MaybeSource<T> source;

    public AsyncResult(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
