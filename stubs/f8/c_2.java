// Stands in for RxJava's single operators (obfuscated f8.c_2): kind 0 = SingleDelayWithCompletable (the single after the completable, as Completable.andThen builds it), kind 1 = SingleObserveOn.
package f8;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import U7.i_2;

public class c_2<T> extends i_2<T> {

    public c_2(SingleSource<T> source, Object other, int kind) {
        super(kind == 0
                ? ((Completable) other).andThen(source)
                : Single.wrap(source).observeOn((Scheduler) other));
    }
}
