// Stands in for Glide's com.bumptech.glide.request.BaseRequestOptions (renamed; withDefaults = centerCrop).
package image;

import com.bumptech.glide.request.BaseRequestOptions;

public abstract class BaseImageOptions<T extends BaseImageOptions<T>> extends BaseRequestOptions<T> {

    public T withDefaults() {
        return centerCrop();
    }
}
