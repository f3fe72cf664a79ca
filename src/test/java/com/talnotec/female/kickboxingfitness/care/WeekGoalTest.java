/*
 * Drives the week-goal tab of the main screen under Robolectric on a fixed 360x720dp mdpi screen.
 * The first test edits the weekly goal and first weekday in SetGoalActivity, then checks the
 * stored preferences, the redrawn progress text, the day order, and which day cell a workout
 * marks. The second test taps a day, a plan in progress and the history link, and checks the
 * activities they start. Both tests go through Care to open screens, click, settle and insert
 * workouts. The @After hook calls Care.clearHistory so a workout inserted by one test never
 * changes the 0/5 or 1/3 counts another expects, in any test order.
 */
package com.talnotec.female.kickboxingfitness.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class WeekGoalTest {

    /**
     * Reads the label of one day card in the tab's day_list. findViewHolderForAdapterPosition
     * returns null for a position that is not laid out, so callers settle first or this throws
     * NullPointerException.
     */
    static String dayCell(WeekGoalFragment weekGoal, int position) {
        RecyclerView days = weekGoal.requireView().findViewById(R.id.day_list);
        return ((TextView) days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_number)).getText().toString();
    }

    @Test
    public void aNewGoalAndFirstWeekdayChangeTheWeekShown() throws Exception {
        FitnessActivity main = Care.open(FitnessActivity.class);
        WeekGoalFragment weekGoal = (WeekGoalFragment) Care.tab(main, R.id.navigation_week_goal);
        // Before any edit the progress reads 0/5 and the week starts with Mon in cell 0.
        assertEquals("0/5", ((TextView) main.findViewById(R.id.title_text_03fe)).getText().toString());
        assertEquals("Mon", dayCell(weekGoal, 0));

        Care.click(main.findViewById(R.id.primary_action_text));
        // The primary action starts SetGoalActivity for a result. The captured intent is used both
        // to build the editor and later to send the result back to main.
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SetGoalActivity.class.getName(), edit.intent.getComponent().getClassName());
        SetGoalActivity goal = Care.open(edit.intent, SetGoalActivity.class);
        NumberPicker picker = goal.findViewById(R.id.goal_picker);
        // NumberPicker.setValue does not fire the change listener, so the 5 to 3 change is handed
        // to the picker's listener by hand.
        picker.setValue(3);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 5, 3);
        ((Spinner) goal.findViewById(R.id.day_spinner)).setSelection(2);
        // Settling lets the spinner's pending selection callback run, so index 2 is what save
        // sees.
        Care.settle();
        Care.click(goal.findViewById(R.id.save_button));
        assertTrue(goal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(goal).getResultCode());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals(3, prefs.getInt("GOAL_OF_WEEK", 0));
        // The first day is stored as the spinner index 2, not as a Calendar constant.
        assertEquals(2, prefs.getInt("FIRST_DAY_OF_WEEK", 0));

        // Main only reacts once the result is pushed through receiveResult; without it the tab
        // would keep 0/5 and the Mon-first order.
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, null);
        Care.settle();
        assertEquals("0/3", ((TextView) main.findViewById(R.id.title_text_03fe)).getText().toString());
        // With first-day index 2 the week is redrawn Sun-first: Sun in cell 0 through Sat in cell
        // 6.
        assertEquals("Sun", dayCell(weekGoal, 0));
        assertEquals("Sat", dayCell(weekGoal, 6));

        // A workout today marks today's cell of the week now shown, and only that one.
        Care.insert(Care.workout("Kickboxing Beginner day 1", 101, System.currentTimeMillis()));
        Care.settle();
        assertEquals("1/3", ((TextView) main.findViewById(R.id.title_text_03fe)).getText().toString());
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one gives 0
        // to 6, matching the Sun-first cells shown after the edit. Example: a Wednesday gives 4 -
        // 1 = 3.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        for (int day = 0; day < 7; day++) {
            // Only today's slot in dayAdapter.disabled may be true; the other six must stay false.
            assertEquals(day == today, weekGoal.dayAdapter.disabled[day]);
        }
    }

    @After
    public void clear() throws Exception {
        // Runs after every test, so rows inserted by one test never reach the next.
        Care.clearHistory();
    }

    @Test
    public void aDayTapSelectsItAPlanInProgressOpensItsWeekAndTheHistoryLinkOpensTheHistory() throws Exception {
        // The workout is stored before the screen opens, so the tab is first built with plan 101
        // in progress at row 0 of workout_list.
        Care.insert(Care.workout("Kickboxing Beginner day 1", 101, System.currentTimeMillis()));
        FitnessActivity main = Care.open(FitnessActivity.class);
        WeekGoalFragment weekGoal = (WeekGoalFragment) Care.tab(main, R.id.navigation_week_goal);
        // Built on view creation and again on resume, the plan rows keep one spacing.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.workout_list)).getItemDecorationCount());
        RecyclerView days = main.findViewById(R.id.day_list);
        // Tapping day card 4 makes 4 the adapter's selectedIndex.
        Care.click(days.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(4, weekGoal.dayAdapter.selectedIndex);

        RecyclerView plans = main.findViewById(R.id.workout_list);
        Care.click(plans.findViewHolderForAdapterPosition(0).itemView);
        Intent week = shadowOf(main).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        // The plan row hands WeekActivity a CategoryObject under PLAN, whose id must be the 101
        // inserted above.
        assertEquals(101, ((CategoryObject) week.getParcelableExtra("PLAN")).id);

        Care.click(main.findViewById(R.id.secondary_action_text));
        // The secondary action link starts HistoryActivity directly, not for a result.
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
