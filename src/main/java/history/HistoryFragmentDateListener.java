/*
 * Handles calendar events for HistoryFragment in the same way as the activity listener. A month
 * change asks the fragment to load that month. A selected day becomes a whole-day count since the
 * epoch, the loading indicator is shown, and the DAO's history for that day is observed through a
 * FoodDataObserver given the day count and mode 2.
 */
package history;

import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDataObserver;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryFragment;
import com.talnotec.female.kickboxingfitness.utils.HistoryDao;


import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class HistoryFragmentDateListener implements OnMonthChangedListener, OnDateSelectedListener {
    public final HistoryFragment fragment;

    public HistoryFragmentDateListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        fragment.loadMonthHistory(date);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay day, boolean selected) {
        // Only selection events start a query; deselection is ignored.
        if (selected) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, day.getYear());
            calendar.set(Calendar.MONTH, day.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, day.getDay());
            // The count covers whole UTC days from the epoch milliseconds, so the current time of
            // day and the time zone, kept from Calendar.getInstance, can affect it.
            long toDays = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
            // The history query that follows is observed with the host activity as lifecycle
            // owner, not the fragment; requireActivity throws IllegalStateException if the
            // fragment is not attached.
            fragment.binding.loadingIndicator.setVisibility(View.VISIBLE);
            ((HistoryDao) fragment.viewModel.settings.dao).findHistoryInDate(toDays)
                    .observe(fragment.requireActivity(), new FoodDataObserver(fragment, toDays, 2));
        }
    }
}
