// Stands in for io.reactivex.Flowable under the name reactive.AsyncStream: wraps the DAO's flowable.
package reactive;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;

public class AsyncStream<T> extends Flowable<T> {
    private final Publisher<T> source;

    public AsyncStream(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
