// Stands in for io.reactivex.functions.Consumer (obfuscated u7.a).
package u7;

import io.reactivex.functions.Consumer;

public interface a<T> extends Consumer<T> {
}
