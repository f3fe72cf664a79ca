// Stands in for Glide's com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool (obfuscated f2.f_2; d = get, h = put), over the real LruArrayPool.
package f2;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

public class f_2 {
    private final LruArrayPool pool = new LruArrayPool();

    public <T> T d(Class<T> arrayClass, int size) {
        return pool.get(size, arrayClass);
    }

    public <T> void h(T array) {
        pool.put(array);
    }
}
