// Stands in for io.reactivex.android.schedulers.AndroidSchedulers (obfuscated V7.b_2; a = mainThread).
package V7;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class b_2 {

    public static e_2 a() {
        return new e_2(AndroidSchedulers.mainThread());
    }
}
