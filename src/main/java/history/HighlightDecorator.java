package history;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryFragment;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A decorator for highlighting specific dates in a calendar view using a custom highlight span.
 *
 * <p>This class applies a custom highlight effect to a predefined set of dates.</p>
 *
 * @see DayViewDecorator
 * @see DayViewFacade
 */
public final class HighlightDecorator implements DayViewDecorator {
    /**
     * A copy of the given list, so later changes to that list do not affect highlighting. Lookups
     * rely on CalendarDay equals and hashCode.
     */
    public final HashSet dates;
    /**
     * Records which constructor was used: 0 means context is a HistoryFragment, 1 means it is a
     * Context. decorate() casts according to this value.
     */
    public final int kind;
    public final Object context;

    public HighlightDecorator(HistoryFragment context, ArrayList dates) {
        this.kind = 0;
        this.context = context;
        this.dates = new HashSet(dates);
    }

    public HighlightDecorator(Context context, ArrayList dates) {
        this.kind = 1;
        this.context = context;
        this.dates = new HashSet(dates);
    }

    /**
     * Determines whether the given calendar day should be highlighted.
     *
     * @param date The date being evaluated.
     * @return {@code true} if the date is in the highlight set, {@code false} otherwise.
     */
    @Override
    public final boolean shouldDecorate(CalendarDay date) {
        // Both kinds use the same membership test. Only decorate() differs between them.
        switch (kind) {
            case 0:
                return dates.contains(date);
            default:
                return dates.contains(date);
        }
    }

    /**
     * Applies a custom highlight span to the calendar day.
     *
     * @param view The day view to apply the decoration to.
     */
    @Override
    public final void decorate(DayViewFacade view) {
        switch (kind) {
            case 0: {
                // The accent colour is read from the fragment's context field on every call.
                DotSpan span = new DotSpan(((HistoryFragment) context).context.getResources().getColor(R.color.colorAccent));
                view.addSpan(span);
                return;
            }
            default: {
                DotSpan span = new DotSpan(((Context) context).getResources().getColor(R.color.colorAccent));
                view.addSpan(span);
            }
        }
    }
}
