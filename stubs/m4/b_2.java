// Stand-in for an obfuscated Kotlin stdlib set helper; forwards to SetsKt.setOf.
package m4;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class b_2 {
    public static <T> Set<T> G(T element) {
        return SetsKt.setOf(element);
    }
}
