// Stands in for io.reactivex.Single under the name reactive.AsyncValue (the DAO's single; it is a U7.i_2, which its callers hold it as).
package reactive;

import io.reactivex.SingleSource;

import U7.i_2;

public class AsyncValue<T> extends i_2<T> {

    public AsyncValue(SingleSource<T> source) {
        super(source);
    }
}
