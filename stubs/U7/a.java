// Stands in for io.reactivex.Completable (obfuscated U7.a): wraps the completable a DAO returns.
package U7;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public class a extends Completable {
    private final CompletableSource source;

    public a(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
