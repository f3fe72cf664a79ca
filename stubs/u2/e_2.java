// Stands in for Glide's com.bumptech.glide.request.RequestOptions (obfuscated u2.e_2; s = transform(t, isRequired)).
package u2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class e_2 extends a<e_2> {

    public e_2 s(Transformation<Bitmap> transformation, boolean isRequired) {
        return isRequired ? transform(transformation) : optionalTransform(transformation);
    }
}
