// Stands in for io.reactivex.schedulers.Schedulers (obfuscated ag.a_2; a = io()).
package ag;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a_2 {
    public static final Scheduler a = Schedulers.io();
}
