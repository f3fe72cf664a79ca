// Stands in for the chart ChartData under its older obfuscated name d.c.b.a.e.f.
package d.c.b.a.e;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

public class f extends ChartData {

    public f(DataSet... dataSets) {
        super(dataSets);
    }
}
