// Stands in for Glide's com.bumptech.glide.request.BaseRequestOptions (obfuscated u2.a; b = centerCrop).
package u2;

import com.bumptech.glide.request.BaseRequestOptions;

public abstract class a<T extends a<T>> extends BaseRequestOptions<T> {

    public T b() {
        return centerCrop();
    }
}
