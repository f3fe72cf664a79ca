// Stands in for Glide's com.bumptech.glide.request.RequestOptions (renamed; applyDefaults = centerCrop, transform(t, isRequired)).
package imageoptions;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class ImageOptions extends RequestOptions {

    public RequestOptions applyDefaults() {
        return centerCrop();
    }

    public RequestOptions transform(Transformation<Bitmap> transformation, boolean isRequired) {
        return isRequired ? transform(transformation) : optionalTransform(transformation);
    }
}
