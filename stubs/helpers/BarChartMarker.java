// The report's bar chart marker: shows the selected bar's x through the axis formatter, and its value.
package helpers;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class BarChartMarker extends MarkerView {
    private final ValueFormatter xFormatter;
    private final TextView text;
    private final DecimalFormat format = new DecimalFormat("#,##0.#");

    public BarChartMarker(Context context, ValueFormatter xFormatter) {
        super(context);
        this.xFormatter = xFormatter;
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        addView(text);
        setBackgroundColor(0xCC424242);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        text.setText(xFormatter.getFormattedValue(e.getX()) + ": " + format.format(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // centred above the point
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
