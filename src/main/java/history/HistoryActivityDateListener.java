/*
 * Reacts to calendar events for HistoryActivity. A month change hands the shown month to the
 * activity to load. A selected day is turned into a whole-day count since the epoch, the
 * activity's loading indicator is shown, and the DAO's history for that day is observed with the
 * activity as lifecycle owner, through a FoodDataObserver given the day count and mode 1.
 */
package history;

import android.util.Log;
import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDataObserver;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryActivity;
import com.talnotec.female.kickboxingfitness.utils.HistoryDao;


import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class HistoryActivityDateListener implements OnMonthChangedListener, OnDateSelectedListener {
    public final HistoryActivity activity;

    public HistoryActivityDateListener(HistoryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // The CalendarDay is passed on unchanged; all loading is done by the activity.
        activity.loadMonthHistory(date);
    }

    /**
     * Callback method triggered when the selected date changes in the calendar view.
     * Loads and shows the history of the selected day.
     *
     * @param day      The newly selected date.
     * @param selected Whether the date is selected.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay day, boolean selected) {
        // Deselection events are ignored, so nothing is queried when a day is cleared.
        if (selected) {
            // Only year, month and day are replaced, so the current time of day and the default
            // time zone stay in the calendar.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, day.getYear());
            calendar.set(Calendar.MONTH, day.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, day.getDay());
            // toDays truncates the epoch milliseconds, which count UTC time, to whole days of
            // 86,400,000 ms; for example 172,800,000 ms gives 2. The result can therefore depend
            // on the current time of day and the time zone.
            long toDays = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
            Log.d("HAHA", "get history on :" + toDays);
            activity.binding.loadingIndicator.setVisibility(View.VISIBLE);
            ((HistoryDao) activity.viewModel.settings.dao).findHistoryInDate(toDays)
                    .observe(activity, new FoodDataObserver(activity, toDays, 1));
        }
    }
}
