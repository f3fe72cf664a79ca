// Stands in for io.reactivex.schedulers.Schedulers (obfuscated j8.f_2; b = io()).
package j8;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class f_2 {
    public static final Scheduler b = Schedulers.io();
}
