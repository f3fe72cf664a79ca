// Stands in for io.reactivex.internal.operators.single.SingleObserveOn (obfuscated wf.c_2), a U7.i_2 single.
package wf;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import U7.i_2;

public class c_2<T> extends i_2<T> {

    public c_2(SingleSource<T> source, Scheduler scheduler) {
        super(Single.wrap(source).observeOn(scheduler));
    }
}
