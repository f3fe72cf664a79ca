// Stands in for Glide's com.bumptech.glide.request.RequestOptions (obfuscated r3.g_2; b = centerCrop, r = transform(t, isRequired)).
package r3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class g_2 extends RequestOptions {

    public RequestOptions b() {
        return centerCrop();
    }

    public RequestOptions r(Transformation<Bitmap> transformation, boolean isRequired) {
        return isRequired ? transform(transformation) : optionalTransform(transformation);
    }
}
