package history;

import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import calendar.DateChangedListener;
import calendar.DateSelectedListener;

import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDataObserver;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryFragment;
import com.talnotec.female.kickboxingfitness.utils.HistoryDao;


import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class HistoryFragmentDateListener implements DateSelectedListener, DateChangedListener {
    public final HistoryFragment fragment;

    public HistoryFragmentDateListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onDateSelected(CalendarDay date) {
        fragment.loadMonthHistory(date);
    }

    @Override
    public void onDateChanged(CalendarDay day, boolean selected) {
        // Only a selection triggers a load. Deselecting a day does nothing.
        if (selected) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, day.getYear());
            CalendarDay date = day;
            // Calendar months start at 0, so a DateValue month of 3 becomes Calendar.MONTH 2.
            calendar.set(Calendar.MONTH, date.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, date.getDay());
            // Whole days since the epoch, truncated, with the time of day kept from the current
            // time. For example, 86,400,000 ms gives 1.
            long toDays = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
            fragment.binding.loadingIndicator.setVisibility(View.VISIBLE);
            ((HistoryDao) fragment.viewModel.settings.dao).findHistoryInDate(toDays)
                    .observe(fragment.requireActivity(), new FoodDataObserver(fragment, toDays, 2));
        }
    }
}
