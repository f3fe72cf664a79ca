// Stands in for the chart LineData under its older obfuscated name d.c.b.a.e.i.
package d.c.b.a.e;

import com.github.mikephil.charting.data.DataSet;

public class i extends f {

    public i(DataSet... dataSets) {
        super(dataSets);
    }
}
