// Stand-in for an obfuscated Kotlin stdlib map helper; forwards to MapsKt.getValue.
package E3;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class i_2 {
    public static <K, V> V k(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
