// Stands in for the chart MPPointF under its obfuscated name f3.d_2.
package f3;

import com.github.mikephil.charting.utils.MPPointF;

public class d_2 extends MPPointF {

    public d_2(float x, float y) {
        super(x, y);
    }
}
