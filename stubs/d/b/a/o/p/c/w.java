// Stands in for Glide's com.bumptech.glide.load.resource.bitmap.RoundedCorners (obfuscated d.b.a.o.p.c.w, as l2.y_2).
package d.b.a.o.p.c;

public class w extends l2.y_2 {

    public w(int roundingRadius) {
        super(roundingRadius);
    }
}
