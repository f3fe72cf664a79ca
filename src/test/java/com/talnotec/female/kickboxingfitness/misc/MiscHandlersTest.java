/*
 * Checks the workout player's video and info bottom sheets and the TaskQueue worker. Both sheet
 * tests start from the player state that playerAtTheFirstExercise builds: it uses PlayerTest's
 * setup, skips the opening rest and settles, so the first exercise's video and info buttons are
 * live. Each sheet is found through the support fragment manager by its tag, and closing it must
 * remove that tag. The queue test never idles the main looper; it waits on a latch for work done
 * on the queue's own thread.
 */
package com.talnotec.female.kickboxingfitness.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.view.View;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.VideoView;

import app.dialogs.ExerciseInfoDialog;
import app.dialogs.VideoPlayerDialog;
import app.jobs.TaskQueue;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PlayerTest;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WorkoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MiscHandlersTest {

    /** The player at its first exercise, started as the player tests start it: from the beginner plan's first day. */
    static WorkoutActivity playerAtTheFirstExercise() throws Exception {
        // setUp is called by hand here, since only JUnit calls it for PlayerTest's own tests, and
        // it runs before the player is started from the preview.
        PlayerTest setup = new PlayerTest();
        setup.setUp();
        WorkoutActivity player = setup.player(setup.startFromPreview());
        // Skipping the rest moves the player onto its first exercise; the idle finishes the posted
        // switch.
        player.findViewById(R.id.btn_rest_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void thePlayersVideoSheetOpensExpandedAndRestartsTheVideoAtThePickedSpeed() throws Exception {
        WorkoutActivity player = playerAtTheFirstExercise();
        player.findViewById(R.id.btn_exercise_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        VideoPlayerDialog video = (VideoPlayerDialog) player.getSupportFragmentManager().findFragmentByTag("video");
        FrameLayout sheet = video.getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // The video sheet is shown under the tag video and opens already expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        // The expected height uses the same float expression as the sheet height, so rounding and
        // int truncation match exactly.
        assertEquals((int) (player.getResources().getDisplayMetrics().heightPixels * 0.90f), sheet.getLayoutParams().height);

        NumberPicker picker = video.getDialog().findViewById(R.id.speed_picker);
        MediaPlayer before = video.mediaPlayer;
        // The speed listener is called directly for a change from 4 to 6. It must set speed 1.2
        // and replace mediaPlayer, checked by identity against the player held before.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 4, 6);
        assertEquals(1.2f, video.speed, 0f);
        assertNotSame(before, video.mediaPlayer);
        // The restarted video loops once prepared.
        MediaPlayer prepared = new MediaPlayer();
        shadowOf((VideoView) video.getDialog().findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(prepared);
        assertTrue(prepared.isLooping());
    }

    @Test
    public void thePlayersInfoAndVideoSheetsStillShowAndCloseAfterTheScreenTurns() throws Exception {
        WorkoutActivity player = playerAtTheFirstExercise();
        // A landscape copy of the current configuration is passed straight to each sheet's
        // onConfigurationChanged instead of rotating the activity.
        Configuration turned = new Configuration(player.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;

        player.findViewById(R.id.btn_exercise_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayerDialog video = (VideoPlayerDialog) player.getSupportFragmentManager().findFragmentByTag("video");
        video.onConfigurationChanged(turned);
        // After the change, binding.fifth must be the very view the dialog finds as videoView.
        // Clicking binding.second must then remove the video sheet.
        assertSame(video.binding.fifth, video.getDialog().findViewById(R.id.videoView));
        ((View) video.binding.second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(player.getSupportFragmentManager().findFragmentByTag("video"));

        player.findViewById(R.id.btn_exercise_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExerciseInfoDialog info = (ExerciseInfoDialog) player.getSupportFragmentManager().findFragmentByTag("info");
        info.onConfigurationChanged(turned);
        ((View) info.binding.first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(player.getSupportFragmentManager().findFragmentByTag("info"));
    }

    @Test
    public void theTaskQueueRunsItsTasksInOrderOnItsWorkerThread() throws Exception {
        TaskQueue queue = new TaskQueue();
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        // Two tasks are posted back to back. The latch lets the test thread wait up to five
        // seconds for both.
        CountDownLatch done = new CountDownLatch(2);
        queue.post(() -> {
            ran.add("first on " + Thread.currentThread().getName());
            done.countDown();
        });
        queue.post(() -> {
            // The check runs inside the second task, so it is made on the thread the queue runs
            // its tasks on.
            queue.getExecutor().checkOnWorkerThread();
            ran.add("second");
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Exact list equality proves order, and that the first task ran on a thread named
        // TaskQueue. The synchronized list covers adds made off the test thread.
        assertEquals(List.of("first on TaskQueue", "second"), ran);
    }
}
