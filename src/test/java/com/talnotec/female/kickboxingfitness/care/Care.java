/*
 * Static helpers the care tests use to drive screens as a user would under Robolectric and to seed
 * or read the Room history. Almost every action ends in settle(), which alternates idling the main
 * looper with short sleeps so that work posted from background threads is delivered before the
 * next assertion. open, click and tab build on settle(); current, dialog, find and row locate what
 * is on screen. await turns a LiveData into its first value, and history runs DAO calls on a
 * separate thread and blocks until they finish.
 */
package com.talnotec.female.kickboxingfitness.care;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;
import com.talnotec.female.kickboxingfitness.utils.HistoryDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** What the history, week goal, reminder and settings tests do as a user. */
public final class Care {
    /**
     * Only static helpers; no instances.
     */
    private Care() {
    }

    // Lets background work (Room, WorkManager) post back and the main looper run it.
    public static void settle() {
        // Twenty rounds of idling plus a 15 ms sleep give background threads about 300 ms to post
        // back. The final idle after the loop runs whatever arrived during the last sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // The interruption is wrapped unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        // setup() takes the activity through create, start and resume and makes it visible, then
        // settle() lets its first loads arrive.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type), type);
    }

    // A click, then the main looper idles (ButterKnife's clicks are debounced until it does).
    static void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * Selects the bottom navigation item as a tap would. After settling, it returns whichever
     * fragment the nav host now shows.
     */
    static Fragment tab(FitnessActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        settle();
        return current(main);
    }

    static Fragment current(FitnessActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the current destination.
        // It is null if nothing has been navigated to.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static Dialog dialog() {
        // The most recently shown dialog, whichever screen opened it, so callers must read it
        // right after the action that shows it.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A depth-first search in pre-order: the root first, then each child subtree in order. It
     * returns the first match, or null if nothing matches.
     */
    static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The row of a list that holds the given view.
    static View row(View view) {
        // Climbs parents until the direct parent is the RecyclerView. For a view not inside a
        // list, the climb reaches a parent that is not a View and the cast throws.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static <T> T await(LiveData<T> data) throws InterruptedException {
        Object[] box = new Object[1];
        // observeForever stays registered after this returns. The one-slot array lets the lambda
        // hand its value out.
        data.observeForever(value -> box[0] = value);
        // Polls up to 200 times at 10 ms, about 2 seconds. A null emission cannot be told from no
        // emission, so it waits the full time and returns null.
        for (int i = 0; i < 200 && box[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    static List<HistoryItem> allHistory() throws InterruptedException {
        return await(HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao().getAllHistoryItem());
    }

    /**
     * A passed ten-minute workout: the end is 600,000 ms after the start, the duration is 600 s
     * and the day index is 2. The date is whole days since the epoch in UTC; for example, a
     * startTime of 86,400,000 gives date 1.
     */
    static HistoryItem workout(String name, int programId, long startTime) {
        HistoryItem item = new HistoryItem();
        item.setName(name);
        item.setProgramId(programId);
        item.setDayIndex(2);
        item.setStartTime(startTime);
        item.setEndTime(startTime + 600_000);
        item.setDate(TimeUnit.MILLISECONDS.toDays(startTime));
        item.setDuration(600);
        item.setCalories(90);
        item.setPassed(true);
        return item;
    }

    static void history(Runnable work) throws Exception {
        // Each call uses a fresh single-thread executor and waits up to 10 s. A failure inside
        // arrives as ExecutionException, and a slow call as TimeoutException.
        Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }

    static void insert(HistoryItem item) throws Exception {
        history(() -> HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao().insertHistory(item));
    }

    static void clearHistory() throws Exception {
        history(() -> HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao().deleteAllHistoryItem());
    }
}
