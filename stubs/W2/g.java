// Stands in for the chart MarkerView under its obfuscated name W2.g (a = refreshContent with the obfuscated types).
package W2;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class g extends MarkerView {

    public g(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /** Fills the marker for the selected entry; the subclass sizes it itself. */
    public abstract void a(X2.g entry, Z2.c_2 highlight);

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        a(X2.g.of(e), Z2.c_2.of(highlight));
    }
}
