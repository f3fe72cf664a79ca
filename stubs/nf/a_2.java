// Stands in for io.reactivex.android.schedulers.AndroidSchedulers (obfuscated nf.a_2; a = mainThread).
package nf;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class a_2 {

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
