// Stands in for the chart Highlight under its obfuscated name Z2.c_2.
package Z2;

import com.github.mikephil.charting.highlight.Highlight;

public class c_2 extends Highlight {

    public c_2(float x, float y, int dataSetIndex) {
        super(x, y, dataSetIndex);
    }

    /** The highlight itself when it already has this type, else a copy of it. */
    public static c_2 of(Highlight h) {
        return h instanceof c_2 ? (c_2) h : new c_2(h.getX(), h.getY(), h.getDataSetIndex());
    }
}
