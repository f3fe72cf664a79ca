package app.workout.support;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Logs each history item's name and calories under the tag HAHA. An empty list logs nothing.
 * Built with the week goal tab, the week's first day (days since the epoch) and its seven
 * done-day flags, it also marks the days with a workout, lists the plans worked on and shows the
 * week's totals there.
 */
public final class HistoryObserver implements Observer {
    public final Object fragment;
    public final long firstDay;
    public final boolean[] doneDays;
    // The day strip of the week this observer was made for: a week built again later (a new first
    // weekday, a return to the tab) has its own observer, and this one then shows nothing.
    public final Object dayAdapter;

    public HistoryObserver() {
        this(null, 0L, null);
    }

    public HistoryObserver(Object fragment, long firstDay, boolean[] doneDays) {
        this.fragment = fragment;
        this.firstDay = firstDay;
        this.doneDays = doneDays;
        this.dayAdapter = fragment instanceof WeekGoalFragment ? ((WeekGoalFragment) fragment).dayAdapter : null;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            HistoryItem historyItem = (HistoryItem) it.next();
            StringBuilder message = new StringBuilder(" name:");
            message.append(historyItem.getName());
            message.append(" calories:");
            message.append(historyItem.getCalories());
            Log.d("HAHA", message.toString());
        }
        if (fragment instanceof WeekGoalFragment && ((WeekGoalFragment) fragment).dayAdapter == dayAdapter) {
            showWeek((WeekGoalFragment) fragment, (List<HistoryItem>) list);
        } else if (fragment instanceof com.talnotec.female.kickboxingfitness.fragment.WeekGoalFragment) {
            showOlderWeek((com.talnotec.female.kickboxingfitness.fragment.WeekGoalFragment) fragment, (List<HistoryItem>) list);
        }
    }

    // Marks the week's done days and their cells; returns the done days, minutes and calories.
    private int[] tally(List<HistoryItem> items, boolean[] cells) {
        int minutes = 0;
        int calories = 0;
        for (HistoryItem item : items) {
            int day = (int) (item.getDate() - firstDay);
            if (day >= 0 && day < 7) {
                doneDays[day] = true;
                cells[day] = true;
            }
            minutes += item.getDuration() / 60;
            calories += item.getCalories();
        }
        int done = 0;
        for (boolean doneDay : doneDays) {
            if (doneDay) {
                done++;
            }
        }
        return new int[]{done, minutes, calories};
    }

    // The older week goal: done days of the goal, and the week's minutes, workouts and calories.
    private void showOlderWeek(com.talnotec.female.kickboxingfitness.fragment.WeekGoalFragment weekGoal, List<HistoryItem> items) {
        int[] week = tally(items, weekGoal.weekAdapter.disabled);
        int goal = weekGoal.preferences.sharedPreferences.getInt("GOAL_OF_WEEK", 5);
        weekGoal.tvGoalProgress.setText(weekGoal.getString(R.string.week_goal_progress, week[0], goal));
        weekGoal.mMinutes.setText(String.valueOf(week[1]));
        weekGoal.mWorkouts.setText(String.valueOf(items.size()));
        weekGoal.mCalories.setText(String.valueOf(week[2]));
        weekGoal.weekAdapter.notifyDataSetChanged();
    }

    private void showWeek(WeekGoalFragment weekGoal, List<HistoryItem> items) {
        HashMap<Integer, CategoryObject> plans = ((FitnessApplication) weekGoal.requireContext().getApplicationContext()).repository.getPlanMap();
        HashSet<Integer> planIds = new HashSet<>();
        weekGoal.workoutItems.clear();
        int[] week = tally(items, weekGoal.dayAdapter.disabled);
        for (HistoryItem item : items) {
            CategoryObject plan = plans.get(item.getProgramId());
            if (plan != null && planIds.add(plan.id)) {
                weekGoal.workoutItems.add(plan);
            }
        }
        int goal = weekGoal.prefs.preferences.getInt("GOAL_OF_WEEK", 5);
        weekGoal.binding.titleText.setText(weekGoal.getString(R.string.week_goal_progress, week[0], goal));
        weekGoal.binding.summaryText.setText(weekGoal.getString(R.string.week_goal_summary, items.size(), week[1], week[2]));
        weekGoal.workoutAdapter.items = weekGoal.workoutItems;
        weekGoal.dayAdapter.notifyDataSetChanged();
        weekGoal.workoutAdapter.notifyDataSetChanged();
    }
}
