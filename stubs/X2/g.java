// Stands in for the chart Entry under its obfuscated name X2.g (a = getY).
package X2;

import com.github.mikephil.charting.data.Entry;

public class g extends Entry {

    public g(float x, float y) {
        super(x, y);
    }

    public final float a() {
        return getY();
    }

    /** The entry itself when it already has this type, else a copy of it. */
    public static g of(Entry e) {
        return e instanceof g ? (g) e : new g(e.getX(), e.getY());
    }
}
