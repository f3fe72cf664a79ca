// Stands in for material-calendarview's DotSpan under the renamed spans.Span: a dot under the day's number.
package spans;

import com.prolificinteractive.materialcalendarview.spans.DotSpan;

public class Span extends DotSpan {

    public Span(int color) {
        super(color);
    }
}
