// Stands in for Glide's com.bumptech.glide.request.RequestOptions (renamed; transform(t, isRequired)).
package image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class ImageOptions extends BaseImageOptions<ImageOptions> {

    public ImageOptions transform(Transformation<Bitmap> transformation, boolean isRequired) {
        return isRequired ? transform(transformation) : optionalTransform(transformation);
    }
}
