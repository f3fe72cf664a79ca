// Stands in for material-calendarview's DayViewDecorator under the renamed calendar.DayDecorator: decorate gets a DayDecoration to add spans to, which then go to the real DayViewFacade.
package calendar;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import decoration.DayDecoration;

public interface DayDecorator extends DayViewDecorator {

    void decorate(DayDecoration view);

    @Override
    default void decorate(DayViewFacade facade) {
        DayDecoration view = new DayDecoration();
        decorate(view);
        view.applyTo(facade);
    }
}
