// Stands in for material-calendarview's OnMonthChangedListener under the renamed calendar.DateSelectedListener: the first day of the month now shown is passed to onDateSelected.
package calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

public interface DateSelectedListener extends OnMonthChangedListener {

    void onDateSelected(CalendarDay date);

    @Override
    default void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        onDateSelected(date);
    }
}
