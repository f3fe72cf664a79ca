// Stands in for material-calendarview's DayViewDecorator under its obfuscated name d.h.a.i (a(day) = shouldDecorate, a(facade) = decorate).
package d.h.a;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public interface i extends DayViewDecorator {

    boolean a(CalendarDay day);

    void a(j facade);

    @Override
    default boolean shouldDecorate(CalendarDay day) {
        return a(day);
    }

    @Override
    default void decorate(DayViewFacade facade) {
        a(new j(facade));
    }
}
