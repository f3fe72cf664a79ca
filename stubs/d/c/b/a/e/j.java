// Stands in for the chart LineDataSet under its older obfuscated name d.c.b.a.e.j.
package d.c.b.a.e;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class j extends LineDataSet {

    public j(List<? extends Entry> entries, String label) {
        super(entries, label);
    }
}
