// Stands in for the chart ValueFormatter under its obfuscated name Y2.c_2 (a = getFormattedValue).
package Y2;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class c_2 extends ValueFormatter {

    public abstract String a(float value);

    @Override
    public String getFormattedValue(float value) {
        return a(value);
    }
}
