// Stands in for Glide's com.bumptech.glide.load.resource.bitmap.RoundedCorners (renamed transform.CornerTransformation, as l2.y_2).
package transform;

public class CornerTransformation extends l2.y_2 {

    public CornerTransformation(int roundingRadius) {
        super(roundingRadius);
    }
}
