// Stands in for io.reactivex.Single (obfuscated U7.i_2; c = subscribeOn, a = subscribe): wraps a single.
package U7;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public class i_2<T> extends Single<T> {
    private final SingleSource<T> source;

    public i_2(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    public i_2<T> c(Scheduler scheduler) {
        return new i_2<>(subscribeOn(scheduler));
    }

    public void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
