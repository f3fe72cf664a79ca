/*
 * Checks the report screen's bar chart, line chart and captions against history and weight rows
 * written straight into the Room databases. The test fills the databases on a worker thread and
 * starts ReportActivity. It then alternates short sleeps with main looper idling until both charts
 * hold data, and only then reads them.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;
import com.talnotec.female.kickboxingfitness.model.UserObject;
import com.talnotec.female.kickboxingfitness.utils.HistoryDao;
import com.talnotec.female.kickboxingfitness.utils.HistoryDatabase;
import com.talnotec.female.kickboxingfitness.utils.UserDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportScreenTest {

    /**
     * Builds a passed workout for a day number, counted in days since the epoch like today below,
     * lasting the given minutes. Duration is stored in seconds and calories are 10 per minute, so
     * workout(today, 6) gives 360 s and 60 calories.
     */
    static HistoryItem workout(long day, int minutes) {
        HistoryItem item = new HistoryItem();
        item.setName("Quick Cardio Kickboxing - Level 1");
        item.setProgramId(105);
        item.setDate(day);
        item.setDuration(minutes * 60);
        item.setCalories(minutes * 10);
        item.setPassed(true);
        return item;
    }

    @Test
    public void theChartsShowTheWorkoutsPerDayAndTheWeights() throws Exception {
        // Whole days since the epoch in UTC. The rows below use the same unit.
        long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        HistoryDao history = HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao();
        // Room forbids queries on the main thread, so the writes run on an executor, and get waits
        // up to 10 seconds for them to finish.
        Executors.newSingleThreadExecutor().submit(() -> {
            history.deleteAllHistoryItem();
            // The workout from 200 days back lies outside the 120 days the bars cover. The two
            // workouts today must merge into one bar.
            history.insertHistory(workout(today - 2, 10), workout(today, 6), workout(today, 4), workout(today - 200, 30));
            UserDatabase.getDatabase(RuntimeEnvironment.getApplication()).userDao()
                    .insert(new UserObject(today - 7, 61f, 165f), new UserObject(today, 60f, 165f));
        }).get(10, TimeUnit.SECONDS);

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        BarChart bars = (BarChart) report.binding.barChart;
        // Waits up to about three seconds for both charts to get data.
        for (int wait = 0; wait < 300 && (bars.getData() == null || ((LineChart) report.binding.lineChart).getData() == null); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last 120 days: two days, 10 and 6 + 4 minutes.
        assertEquals(2, bars.getData().getDataSets().get(0).getEntryCount());
        // Today's bar sums 6 + 4 = 10 minutes.
        assertEquals(10f, bars.getData().getDataSets().get(0).getEntryForX(today).getY(), 0f);
        // Two weight points, from 7 days ago and from today.
        assertEquals(2, ((LineChart) report.binding.lineChart).getData().getDataSets().get(0).getEntryCount());
        // The caption counts all four rows, including the one from 200 days back that the bars
        // leave out.
        assertEquals("4 workouts", ((TextView) report.binding.captionText).getText().toString());
        assertEquals("Now 60.0kg", ((TextView) report.binding.infoText).getText().toString());
        assertEquals("Goal 70.1kg", ((TextView) report.binding.goalWeightText).getText().toString());
    }
}
