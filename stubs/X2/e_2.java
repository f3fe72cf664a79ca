// Stands in for the chart DataSet under its obfuscated name X2.e_2 (b = notifyDataSetChanged, j = setColor, i = setValueTextColor).
package X2;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class e_2 extends DataSet {

    public e_2(List<? extends Entry> entries, String label) {
        super(entries, label);
    }

    public final void b() {
        notifyDataSetChanged();
    }

    public final void j(int color) {
        setColor(color);
    }

    public final void i(int color) {
        setValueTextColor(color);
    }
}
