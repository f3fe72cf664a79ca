// Stands in for material-calendarview's DayViewFacade under the renamed decoration.DayDecoration: collects the spans a DayDecorator adds, then hands them to the real facade.
package decoration;

import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.LinkedList;

import calendar.DecorationSpan;

public class DayDecoration {
    public final LinkedList<DecorationSpan> spans = new LinkedList<>();
    public boolean decorated;

    public void applyTo(DayViewFacade facade) {
        for (DecorationSpan span : spans) {
            facade.addSpan(span.span);
        }
    }
}
