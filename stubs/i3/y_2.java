// Stands in for Glide's com.bumptech.glide.load.resource.bitmap.RoundedCorners (obfuscated i3.y_2, as l2.y_2).
package i3;

public class y_2 extends l2.y_2 {

    public y_2(int roundingRadius) {
        super(roundingRadius);
    }
}
