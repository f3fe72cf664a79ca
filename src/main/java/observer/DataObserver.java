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
 * Kind 2: the value is passed to target, a callback (Function1).
 * Kind 7: the setup screen's native ad (FitnessApplication's adState) goes into its ad container;
 * no ad hides the container. Kinds 8 (HistoryActivity) and 9 (the history tab): a month's workouts
 * mark their days on the calendar.
 */
public final class DataObserver implements Observer {
    public final Object target;
    public final int kind;

    public DataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public DataObserver(int kind, Object target) {
        this(target, kind);
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2:
                // The value goes to a callback (the done screen's native ad: UiCallback kind 3).
                ((kotlin.jvm.functions.Function1) target).invoke(value);
                break;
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
                activity.binding.calendarView.addDecorator(new HighlightDecorator((Context) activity, workoutDays((List<HistoryItem>) value)));
                break;
            }
            case 9: {
                HistoryFragment fragment = (HistoryFragment) target;
                fragment.binding.progressBar.setVisibility(View.GONE);
                fragment.binding.calendarView.addDecorator(new HighlightDecorator(fragment, workoutDays((List<HistoryItem>) value)));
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
