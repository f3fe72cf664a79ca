// Stands in for material-calendarview's OnDateSelectedListener under the renamed calendar.DateChangedListener: a day tapped on or off is passed to onDateChanged.
package calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public interface DateChangedListener extends OnDateSelectedListener {

    void onDateChanged(CalendarDay date, boolean selected);

    @Override
    default void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        onDateChanged(date, selected);
    }
}
