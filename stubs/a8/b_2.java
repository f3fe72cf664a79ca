// Stands in for RxJava's ObjectHelper / Functions (obfuscated a8.b_2; a = requireNonNull, c = ON_ERROR_MISSING).
package a8;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

public class b_2 {
    public static final u7.a<Throwable> c = Functions.ON_ERROR_MISSING::accept;

    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
