/*
 * Checks that workouts saved through HistoryDatabase's DAO come back from a date-range query and
 * from the full listing. Inserts run on a separate thread and finish before any read. Reads return
 * LiveData, and await drains it by idling the Robolectric main looper.
 */
package com.talnotec.female.kickboxingfitness.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.talnotec.female.kickboxingfitness.model.HistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {

    /**
     * Polls up to 200 times, 10 ms apart, idling the main looper so posted values reach the
     * observer. It gives null if nothing arrives, and the observer is never removed.
     */
    static <T> T await(LiveData<T> data) throws InterruptedException {
        Object[] box = new Object[1];
        data.observeForever(value -> box[0] = value);
        for (int i = 0; i < 200 && box[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    static HistoryItem item(String name, long date, boolean passed) {
        HistoryItem item = new HistoryItem();
        item.setName(name);
        item.setDate(date);
        item.setStartTime(date);
        item.setEndTime(date + 600_000);
        item.setCalories(120);
        item.setDuration(600);
        item.setPassed(passed);
        return item;
    }

    @Test
    public void savedWorkoutsAreFoundByDateRange() throws Exception {
        HistoryDao dao = HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao();
        // Blocks for up to 10 s until both inserts have run, so the reads below see them; a
        // failing insert surfaces here as an ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> {
            dao.insertHistory(item("Beginner day 1", 1_000_000L, true));
            dao.insertHistory(item("Beginner day 2", 5_000_000L, false));
        }).get(10, TimeUnit.SECONDS);

        // Only the item at 1,000,000 lies within 0..2,000,000, while the one at 5,000,000 falls
        // outside, so exactly one row is expected.
        List<HistoryItem> inRange = await(dao.findHistoryFromTo(0L, 2_000_000L));
        assertEquals(1, inRange.size());
        assertEquals("Beginner day 1", inRange.get(0).getName());
        assertEquals(true, inRange.get(0).isPassed());
        assertEquals(2, await(dao.getAllHistoryItem()).size());
    }
}
