package observer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.nativead.NativeAd;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryFragment;
import com.talnotec.female.kickboxingfitness.ads.AdManager;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import history.HighlightDecorator;

/**
 * The app's LiveData observers in one class: kind picks what a new value does to target.
 * Kind 7: the setup screen's native ad (FitnessApplication's adState) goes into its ad container;
 * no ad hides the container. Kinds 8 (HistoryActivity) and 9 (the history tab): a month's workouts
 * mark their days on the calendar.
 */
public final class DataObserver implements Observer {
    public final Object target;
    public final int kind;
    // Kinds 8/9: the marks this observer put on the calendar, replaced when the month's list
    // changes (a cleared history leaves no marks).
    HighlightDecorator shown;

    public DataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7: {
                UserFirstSetupActivity setup = (UserFirstSetupActivity) target;
                FrameLayout container = (FrameLayout) setup.binding.adContainer;
                if (value == null) {
                    container.setVisibility(View.GONE);
                } else {
                    AdManager.getInstance().showNativeAd(setup, (NativeAd) value, R.layout.ad_native_step, container);
                }
                break;
            }
            case 8: {
                HistoryActivity activity = (HistoryActivity) target;
                activity.binding.progressBar.setVisibility(View.GONE);
                if (shown != null) {
                    activity.binding.calendarView.removeDecorator(shown);
                }
                shown = new HighlightDecorator((Context) activity, workoutDays((List<HistoryItem>) value));
                activity.binding.calendarView.addDecorator(shown);
                break;
            }
            case 9: {
                HistoryFragment fragment = (HistoryFragment) target;
                fragment.binding.progressBar.setVisibility(View.GONE);
                if (shown != null) {
                    fragment.binding.calendarView.removeDecorator(shown);
                }
                shown = new HighlightDecorator(fragment, workoutDays((List<HistoryItem>) value));
                fragment.binding.calendarView.addDecorator(shown);
                break;
            }
            default:
                break;
        }
    }

    private static ArrayList<CalendarDay> workoutDays(List<HistoryItem> items) {
        ArrayList<CalendarDay> days = new ArrayList<>();
        if (items != null) {
            for (HistoryItem item : items) {
                days.add(CalendarDay.from(new Date(item.getStartTime())));
            }
        }
        return days;
    }
}
