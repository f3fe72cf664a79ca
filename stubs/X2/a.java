// Stands in for the chart BarData under its obfuscated name X2.a (h = setValueTextSize).
package X2;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class a extends BarData {

    public a(List<? extends DataSet> dataSets) {
        super(dataSets);
    }

    public final void h(float size) {
        setValueTextSize(size);
    }
}
