// Stands in for Glide's com.bumptech.glide.request.BaseRequestOptions (obfuscated d.b.a.s.a_2; b = centerCrop, a = transform(t, isRequired)).
package d.b.a.s;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

public abstract class a_2<T extends a_2<T>> extends BaseRequestOptions<T> {

    public T b() {
        return centerCrop();
    }

    public T a(Transformation<Bitmap> transformation, boolean isRequired) {
        return isRequired ? transform(transformation) : optionalTransform(transformation);
    }
}
