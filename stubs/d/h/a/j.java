// Stands in for material-calendarview's DayViewFacade under its obfuscated name d.h.a.j (a = setBackgroundDrawable).
package d.h.a;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class j {
    private final DayViewFacade facade;

    public j(DayViewFacade facade) {
        this.facade = facade;
    }

    public void a(Drawable drawable) {
        facade.setBackgroundDrawable(drawable);
    }
}
