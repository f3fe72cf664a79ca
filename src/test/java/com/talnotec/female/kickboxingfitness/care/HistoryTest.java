/*
 * Tests the history screen with a seeded workout. The month calendar highlights today, a tap on
 * the day lists that day's workouts, and a row opens WeekActivity for its plan and day. The delete
 * menu, once confirmed, empties the store and takes the highlight off. Entries go in through
 * Care.insert before the screen opens, and @After clears them. marked and tapDay reach into
 * MaterialCalendarView by reflection for its decorator list and its DayView cells.
 */
package com.talnotec.female.kickboxingfitness.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import history.HighlightDecorator;

/**
 * A fixed screen size and density so the calendar and list lay out the same way on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class HistoryTest {

    @After
    public void clear() throws Exception {
        // Empties the history after each test so one test's workouts cannot mark another test's
        // calendar.
        Care.clearHistory();
    }

    // The calendar's marks: what the month's workouts highlight.
    static boolean marked(MaterialCalendarView calendar, CalendarDay day) throws Exception {
        // Reads the calendar's private decorator list by reflection. If the library renamed the
        // field, this would throw NoSuchFieldException.
        Field field = MaterialCalendarView.class.getDeclaredField("dayViewDecorators");
        field.setAccessible(true);
        for (DayViewDecorator decorator : (List<DayViewDecorator>) field.get(calendar)) {
            // Only HighlightDecorator counts, so any other decorator on the calendar is ignored.
            if (decorator instanceof HighlightDecorator && decorator.shouldDecorate(day)) {
                return true;
            }
        }
        return false;
    }

    // A tap on the day's cell of the shown month.
    static void tapDay(MaterialCalendarView calendar, CalendarDay day) throws Exception {
        // Matches a cell by its simple class name DayView and by its private getDate result. If no
        // cell matches, find returns null and the click below throws.
        View cell = Care.find(calendar, view -> {
            if (!view.getClass().getSimpleName().equals("DayView")) {
                return false;
            }
            try {
                Method date = view.getClass().getDeclaredMethod("getDate");
                date.setAccessible(true);
                return day.equals(date.invoke(view));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        Care.click(cell);
    }

    @Test
    public void theMonthMarksItsWorkoutDaysADayListsItsWorkoutsAndARowReopensThePlan() throws Exception {
        // Uses the current time as the start, so the entry is meant to fall on
        // CalendarDay.today().
        Care.insert(Care.workout("Kickboxing Beginner day 3", 101, System.currentTimeMillis()));
        HistoryActivity history = Care.open(HistoryActivity.class);
        MaterialCalendarView calendar = history.findViewById(R.id.calendar_view);
        CalendarDay today = CalendarDay.today();
        assertTrue(marked(calendar, today));
        // The gone progress bar shows that the history load has finished.
        assertEquals(View.GONE, history.binding.progressBar.getVisibility());

        tapDay(calendar, today);
        // Finds the list text by the workout's name; Care.row then climbs to the whole row so the
        // click reaches the row's own listener.
        View row = Care.find(history.binding.recyclerView, view -> view instanceof TextView
                && "Kickboxing Beginner day 3".equals(((TextView) view).getText().toString()));
        assertNotNull(row);
        Care.click(Care.row(row));
        Intent week = shadowOf(history).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        // 101 and 2 come from Care.workout's programId and its fixed dayIndex.
        assertEquals(101, ((CategoryObject) week.getParcelableExtra("PLAN")).id);
        assertEquals(2, week.getIntExtra("DAY", -1));
    }

    @Test
    public void clearEmptiesTheHistoryAndTakesTheMarksOff() throws Exception {
        Care.insert(Care.workout("Kickboxing Beginner day 1", 101, System.currentTimeMillis()));
        HistoryActivity history = Care.open(HistoryActivity.class);
        MaterialCalendarView calendar = history.findViewById(R.id.calendar_view);
        assertTrue(marked(calendar, CalendarDay.today()));

        // Care.settle lets the confirmation dialog appear before the latest dialog is read.
        shadowOf(history).clickMenuItem(R.id.txt_delete);
        Care.settle();
        Care.click(((AlertDialog) Care.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Care.settle();
        // The same calendar view is checked afterwards, so its marks must be updated in place
        // rather than by a new screen.
        assertEquals(0, Care.allHistory().size());
        assertFalse(marked(calendar, CalendarDay.today()));
    }
}
