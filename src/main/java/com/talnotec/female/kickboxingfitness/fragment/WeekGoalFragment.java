/*
 * Shows the current week as seven day cells, starting on the user's chosen first day, with today's
 * cell selected, and observes stored history for that range. onViewCreated creates the view model
 * and settings, then calls loadWeekDays. loadWeekDays builds the day-name and day-number labels,
 * installs a WeekGoalAdapter and attaches a HistoryObserver to a seven-day history query. Tapping
 * the set-goal label starts SetGoalActivity with request code 999, and a RESULT_OK reply rebuilds
 * the week. The minutes label and the week row open HistoryActivity.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.SetGoalActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryActivity;
import com.talnotec.female.kickboxingfitness.customui.SpanningLinearLayoutManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.adapter.WeekGoalAdapter;
import listener.OnWeekDayListener;
import com.talnotec.female.kickboxingfitness.utils.ClickRouter;
import app.workout.support.HistoryObserver;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import viewmodel.WeekGoalViewModel;

public class WeekGoalFragment extends Fragment implements OnWeekDayListener {
    public static final int DEFAULT_FLAGS = 0;

    public AppSettings preferences;
    @BindView(R.id.rc_week_goal)
    public RecyclerView rcWeekGoal;
    public WeekGoalViewModel goalViewModel;
    public WeekGoalAdapter weekAdapter;
    @BindView(R.id.txt_goal_progress)
    public TextView tvGoalProgress;
    /**
     * Maps the stored FIRST_DAY_OF_WEEK index (0 to 6) to a Calendar day constant, where Sunday is
     * 1 and Saturday is 7. For example, index 0 gives Monday (2) and index 2 gives Sunday (1); an
     * index outside 0 to 6 throws.
     */
    public int[] dayOfWeekValues = new int[]{2, 7, 1, 5, 4, 5, 6};

    @BindView(R.id.txt_minute)
    public TextView mMinutes;
    @BindView(R.id.txt_workout_n)
    public TextView mWorkouts;
    @BindView(R.id.txt_calories)
    public TextView mCalories;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code used by setGoal; other request codes are ignored.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                loadWeekDays();
            } else {
                Log.d("HAHA", "NO Change WeekGOAL!!");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Rebuilds the whole strip from scratch each time it is called, replacing the adapter and
     * layout manager and starting a new history observation.
     */
    public final void loadWeekDays() {
        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        DateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        DateFormat dayNumberFormat = new SimpleDateFormat("dd", Locale.getDefault());

        // getInt defaults to 0, so before any choice is stored the week starts on Monday.
        calendar.setFirstDayOfWeek(dayOfWeekValues[preferences.sharedPreferences.getInt("FIRST_DAY_OF_WEEK", 0)]);
        // Moves calendar back to the chosen first day, 0 to 6 days. Example: today Wednesday (4),
        // first day Monday (2): -(4 - 2 + 7) % 7 = -2 days, landing on Monday. With first day
        // Saturday (7): -(4 - 7 + 7) % 7 = -4, landing on the previous Saturday.
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7));
        ArrayList<String> weekdays = new ArrayList<>();
        ArrayList<String> weekNumbers = new ArrayList<>();
        int todayPosition = 0;

        boolean[] workoutDays = new boolean[7];
        // Whole days since the epoch for the week's first day, computed as milliseconds divided by
        // one day and so counted in UTC. The history query spans this value to this value plus 7.
        long firstTimeOfDay = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
        for (int i = 0; i < 7; i++) {
            weekdays.add(dayFormat.format(calendar.getTime()));
            weekNumbers.add(dayNumberFormat.format(calendar.getTime()));
            // Only the day of month is compared, which is enough because seven consecutive days
            // never repeat one. Today always falls in the window, since the calendar was moved
            // back 0 to 6 days.
            if (calendar.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                todayPosition = i;
            }
            calendar.add(Calendar.DATE, 1);
            workoutDays[i] = false;
        }
        weekAdapter = new WeekGoalAdapter(weekdays, weekNumbers, this);
        weekAdapter.selectedIndex = todayPosition;
        // The adapter gets today's index both as selectedIndex and through selectPosition before
        // it is attached.
        weekAdapter.selectPosition(todayPosition);

        rcWeekGoal.setAdapter(weekAdapter);
        getContext();
        rcWeekGoal.setLayoutManager(new SpanningLinearLayoutManager());
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed. It
        // receives the week start and the seven-slot workoutDays array, which starts all false.
        goalViewModel.repository.historyDao.findHistoryFromTo(firstTimeOfDay, firstTimeOfDay + 7).observe(getViewLifecycleOwner(), new HistoryObserver(this, firstTimeOfDay, workoutDays));
        rcWeekGoal.setOnClickListener(new ClickRouter(this, 0));
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final void onViewCreated(View creationView, Bundle savedInstanceState) {
        // The view model and settings must exist before loadWeekDays, which reads both.
        goalViewModel = new ViewModelProvider(this).get(WeekGoalViewModel.class);
        preferences = new AppSettings(getContext());
        loadWeekDays();
    }

    @OnClick(R.id.txt_set_goal)
    public void setGoal() {
        // The result comes back through onActivityResult, which reloads the week only on
        // RESULT_OK.
        startActivityForResult(new Intent(getActivity(), SetGoalActivity.class), 999);
    }

    @OnClick({R.id.txt_minute, R.id.ln_week})
    public void goHistory() {
        Intent intent = new Intent(getActivity(), HistoryActivity.class);
        startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_week_goal_old, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
