// Stands in for the chart OnChartValueSelectedListener under its obfuscated name d3.d_2 (e = onValueSelected, entry only).
package d3;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public interface d_2 extends OnChartValueSelectedListener {

    void e(X2.g entry);

    @Override
    default void onValueSelected(Entry e, Highlight h) {
        e(X2.g.of(e));
    }
}
