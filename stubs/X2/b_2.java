// Stands in for the chart BarDataSet under its obfuscated name X2.b_2 (constructor takes the label first).
package X2;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class b_2 extends e_2 {

    public b_2(String label, List<? extends Entry> entries) {
        super(entries, label);
    }
}
