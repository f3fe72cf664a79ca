// Stands in for material-calendarview's DayViewFacade.Span (renamed calendar.DecorationSpan): one span added to a day.
package calendar;

public class DecorationSpan {
    public final Object span;

    public DecorationSpan(Object span) {
        this.span = span;
    }
}
