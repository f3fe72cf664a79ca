// Stands in for the chart Entry under its older obfuscated name d.c.b.a.e.h.
package d.c.b.a.e;

import com.github.mikephil.charting.data.Entry;

public class h extends Entry {

    public h(float x, float y) {
        super(x, y);
    }
}
