/*
 * Plays a real workout day in WorkoutActivity under Robolectric and moves time forward on the
 * paused main looper instead of waiting. It checks the ready and rest pages, the pause, speed,
 * sound and demo dialogs, quitting, rotation and the DoneActivity results. setUp commits the
 * preferences the player reads, makes every MediaPlayer report a 500 ms clip, and takes day 0 of
 * plan 101 from the app's repository. player() launches with that day and plan, fragment() finds
 * pages and dialogs by tag, and name() gives the exercise name expected at a position.
 */
package com.talnotec.female.kickboxingfitness.oldplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.DoneActivity;
import com.talnotec.female.kickboxingfitness.activity.WorkoutActivity;
import com.talnotec.female.kickboxingfitness.admodule.CustomRatingBar;
import com.talnotec.female.kickboxingfitness.fragment.ReadyFragment;
import com.talnotec.female.kickboxingfitness.fragment.RestFragment;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.Exercise;
import com.talnotec.female.kickboxingfitness.model.HistoryWorkoutObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;
import com.talnotec.female.kickboxingfitness.model.WorkoutRecord;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OldPlayerTest {
    FitnessApplication app;
    SharedPreferences prefs;
    CategoryObject plan;
    WorkoutDay day;

    @Before
    public void setUp() {
        app = (FitnessApplication) RuntimeEnvironment.getApplication();
        // The player reads these preferences, so they are committed synchronously before any test
        // builds the activity.
        prefs = new AppSettings(app).preferences;
        // No looping music: Robolectric's looping MediaPlayer would never let the looper idle.
        prefs.edit().putString("REST_TIME", "10").putBoolean("MUSIC_ON", false).putInt("CURRENT_DAY", 1).commit();
        // Every prepared MediaPlayer reports a 500 ms duration with no preparation delay, so video
        // views prepare without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        plan = app.repository.getPlanMap().get(101);
        day = app.repository.loadDays(plan.plan).get(0);
    }

    static void idle(long seconds) {
        // idleFor advances the paused main looper's clock and runs everything due in that span, so
        // timers tick as if that many seconds had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void click(View view) {
        view.performClick();
        // Runs whatever the click posted, such as fragment transactions, before the test looks
        // again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    WorkoutActivity player() {
        Intent intent = new Intent(app, WorkoutActivity.class).putExtra("PLAN_OBJECT", day).putExtra("PLAN", plan);
        WorkoutActivity player = Robolectric.buildActivity(WorkoutActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    static Fragment fragment(WorkoutActivity player, String tag) {
        return player.getSupportFragmentManager().findFragmentByTag(tag);
    }

    String name(int index) {
        // Resolves the day's action at index through its exerciseId, so the expected names follow
        // the stored day rather than fixed strings.
        return app.repository.getExercises().get(day.actions.get(index).exerciseId).name;
    }

    /** A video that has played to its end, as the video view hands it to its completion listener. */
    static MediaPlayer played() {
        // Preparing against the media-info provider from setUp yields a clip that the completion
        // listener accepts as finished.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource("android.resource://video");
            mediaPlayer.prepare();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return mediaPlayer;
    }

    @Test
    public void aDayPlayedThroughIsStoredAndShownOnTheResults() {
        // The day's counted exercise (Burpees x10, index 8) counts its reps itself.
        prefs.edit().putBoolean("IS_AUTO_NEXT", true).commit();
        WorkoutActivity player = player();
        // The player opens on the Ready to go! page with exercise 0 as next, shown as 1 of 11.
        assertEquals("Ready to go!", text(player.findViewById(R.id.content_workout), R.id.txt_break));
        assertEquals(name(0), text(player.findViewById(R.id.content_workout), R.id.txt_exercise_name));
        assertEquals("Next 1/11", text(player.findViewById(R.id.content_workout), R.id.txt_workout_count));

        // After 16 seconds the ready countdown is over. 4 more seconds into the exercise the timer
        // reads 00:27, and 30 more end it and bring the rest page for exercise 1.
        idle(16);
        assertNull(fragment(player, "Rest"));
        idle(4);
        assertEquals("00:27", text(player.findViewById(R.id.content_workout), R.id.txt_time));
        idle(30);
        assertEquals("Rest", text(player.findViewById(R.id.content_workout), R.id.txt_break));
        assertEquals(name(1), text(player.findViewById(R.id.content_workout), R.id.txt_exercise_name));
        assertEquals("Next 2/11", text(player.findViewById(R.id.content_workout), R.id.txt_workout_count));

        // Indices 1 to 10 cover the remaining exercises. Each skip leaves the rest page for the
        // Ready page of exercise i.
        for (int i = 1; i < 11; i++) {
            click(player.findViewById(R.id.txt_skip));
            assertEquals(name(i), ((ReadyFragment) fragment(player, "Ready")).exercise.name);
            // For this exercise the test calls the video view's completion listener itself. Nine
            // calls move the count from 1/10 to 10/10, and the tenth ends the exercise, which with
            // auto-next brings the Rest page.
            if (i == 8) {
                idle(4);
                VideoView video = player.findViewById(R.id.videoView);
                MediaPlayer.OnCompletionListener reps = shadowOf(video).getOnCompletionListener();
                assertEquals("1/10", text(video.getRootView(), R.id.txt_time));
                for (int rep = 1; rep < 10; rep++) reps.onCompletion(played());
                assertEquals("10/10", text(video.getRootView(), R.id.txt_time));
                reps.onCompletion(played());
                shadowOf(Looper.getMainLooper()).idle();
                assertNotNull(fragment(player, "Rest"));
            } else {
                // Every other exercise is ended with the next button.
                click(player.findViewById(R.id.img_next));
            }
        }

        // Ending the last exercise starts DoneActivity and finishes the player. The history gets
        // one row with all 11 exercises for day 1, and plan 101's progress becomes 1.
        Intent done = shadowOf(player).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(player.isFinishing());
        List<WorkoutRecord> rows = DatabaseHelper.getInstance(app).getWorkoutRecords();
        assertEquals(1, rows.size());
        HistoryWorkoutObject stored = rows.get(0).getWorkout();
        assertEquals(plan.name, stored.namePlan);
        assertEquals(1, stored.day);
        assertEquals(11, stored.exercises.size());
        assertEquals(1, new AppSettings(app).getProgress(101));

        // The results screen is built from the very intent the player started, so its labels check
        // what the player handed over, including the stored calories.
        DoneActivity results = Robolectric.buildActivity(DoneActivity.class, done).setup().get();
        assertEquals(plan.name + " · Day 1 completed", results.txtCompleted.getText().toString());
        assertEquals("11", results.txtExerciseCount.getText().toString());
        assertEquals("" + rows.get(0).calories, results.txtCalCount.getText().toString());
    }

    @Test
    public void theExerciseWaitsWhileItsDialogsAreOpen() {
        WorkoutActivity player = player();
        // 21 seconds puts the player inside exercise 0's timer, so txt_time is moving when the
        // pause is tried.
        idle(21);
        View content = player.findViewById(R.id.content_workout);
        String time = text(content, R.id.txt_time);

        click(content.findViewById(R.id.img_pause));
        DialogFragment pause = (DialogFragment) fragment(player, "Pause");
        assertEquals(name(0), text(pause.requireView(), R.id.txt_exercise_name));
        assertEquals("Next 1/11", text(pause.requireView(), R.id.txt_workout_count));
        // While the pause dialog is up, five seconds pass without the timer changing. Two seconds
        // after resume it has changed.
        idle(5);
        assertEquals(time, text(content, R.id.txt_time));
        click(pause.requireView().findViewById(R.id.img_resume));
        assertNull(fragment(player, "Pause"));
        idle(2);
        assertNotEquals(time, text(content, R.id.txt_time));

        click(content.findViewById(R.id.txt_speed));
        DialogFragment speed = (DialogFragment) fragment(player, "speed");
        NumberPicker picker = speed.requireView().findViewById(R.id.npk_speed);
        // The picker opens at index 4. Index 6 is confirmed with OK, stored as speed 1.2 and shown
        // as 1.2x, and the timer holds still while the picker is open.
        assertEquals(4, picker.getValue());
        picker.setValue(6);
        time = text(content, R.id.txt_time);
        idle(3);
        assertEquals(time, text(content, R.id.txt_time));
        click(speed.requireView().findViewById(R.id.btn_ok));
        assertNull(fragment(player, "speed"));
        assertEquals(1.2f, prefs.getFloat("EXERCISE_SPEED", 0), 0.001);
        assertEquals("1.2x", text(content, R.id.txt_speed));

        click(content.findViewById(R.id.img_setting));
        DialogFragment sound = (DialogFragment) fragment(player, "sound_settings");
        CompoundButton voice = sound.requireView().findViewById(R.id.sw_voice);
        assertTrue(voice.isChecked());
        // The switch writes VOICE_ON false before the sound dialog is closed.
        click(voice);
        assertFalse(prefs.getBoolean("VOICE_ON", true));
        click(sound.requireView().findViewById(R.id.btn_close));
        assertNull(fragment(player, "sound_settings"));

        // Tapping the exercise name opens the demo dialog with its own video. The timer holds
        // while it is open and moves again after it closes.
        click(content.findViewById(R.id.txt_exercise_name));
        DialogFragment demo = (DialogFragment) fragment(player, "demo");
        assertEquals(name(0), text(demo.requireView(), R.id.txt_demo_name));
        assertNotNull(demo.requireView().findViewById(R.id.video_view_dialog));
        time = text(content, R.id.txt_time);
        idle(3);
        assertEquals(time, text(content, R.id.txt_time));
        click(demo.requireView().findViewById(R.id.btn_close_demo));
        idle(2);
        assertNotEquals(time, text(content, R.id.txt_time));

        // Quitting keeps the workout so far in the history.
        player.onBackPressed();
        // Only exercise 0 was reached, so the record saved on quitting holds one exercise.
        click(player.quitDialog.findViewById(R.id.btn_quit));
        assertTrue(player.isFinishing());
        assertEquals(1, DatabaseHelper.getInstance(app).getWorkoutRecords().get(0).getWorkout().exercises.size());
    }

    @Test
    public void theTimersGoOnAfterStayingAndAHeldExerciseStaysHeldWhenTheScreenComesBack() {
        Intent intent = new Intent(app, WorkoutActivity.class).putExtra("PLAN_OBJECT", day).putExtra("PLAN", plan);
        // The controller is kept so the test can stop and restart the activity itself later.
        ActivityController<WorkoutActivity> controller = Robolectric.buildActivity(WorkoutActivity.class, intent).setup();
        WorkoutActivity player = controller.get();
        idle(3);
        RestFragment rest = (RestFragment) fragment(player, "Rest");
        // remainingSeconds is read straight off the rest page. After the quit dialog is cancelled
        // and three seconds pass, it must have dropped by three, or by four.
        int left = rest.remainingSeconds;
        player.onBackPressed();
        click(player.quitDialog.findViewById(R.id.btn_no_quit));
        idle(3);
        left -= 3;
        // A restart goes on from the last whole second.
        assertTrue(rest.remainingSeconds == left || rest.remainingSeconds == left - 1);

        // Twenty more seconds reach the exercise timer, and cancelling the quit dialog again must
        // leave it running.
        idle(20);
        View content = player.findViewById(R.id.content_workout);
        String time = text(content, R.id.txt_time);
        player.onBackPressed();
        click(player.quitDialog.findViewById(R.id.btn_no_quit));
        idle(2);
        assertNotEquals(time, text(content, R.id.txt_time));

        // An exercise held by its pause dialog stays held when the screen comes back.
        click(content.findViewById(R.id.img_pause));
        time = text(content, R.id.txt_time);
        // Stopping and restarting the activity while the pause dialog is up must not restart the
        // timer, so three seconds after resume the text is unchanged.
        controller.pause().stop();
        idle(2);
        controller.start().resume();
        idle(3);
        assertEquals(time, text(content, R.id.txt_time));
    }

    @Test
    public void turnedPagesKeepTheirLabelsAndSwitch() {
        WorkoutActivity player = player();
        Configuration turned = new Configuration(player.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        RestFragment rest = (RestFragment) fragment(player, "Rest");
        // onConfigurationChanged is called on the fragments directly rather than recreating the
        // activity, so the same instances must rebuild their views with the labels they had.
        rest.onConfigurationChanged(turned);
        assertEquals("Ready to go!", text(rest.requireView(), R.id.txt_break));
        assertEquals("Next 1/11", text(rest.requireView(), R.id.txt_workout_count));

        idle(16);
        ReadyFragment ready = (ReadyFragment) fragment(player, "Ready");
        ready.onConfigurationChanged(turned);
        boolean autoNext = prefs.getBoolean("IS_AUTO_NEXT", false);
        // Flipping the auto-next switch writes IS_AUTO_NEXT. Reading it back with the old value as
        // default makes a missing write fail.
        ready.mAutoNext.setChecked(!autoNext);
        assertEquals(!autoNext, prefs.getBoolean("IS_AUTO_NEXT", autoNext));
    }

    @Test
    public void theResultsAskForARatingAndShare() {
        // With OPEN_COUNT 4 and IS_SHOW_RATE true, the test expects the results screen to show the
        // RATE dialog.
        prefs.edit().putInt("OPEN_COUNT", 4).putBoolean("IS_SHOW_RATE", true).commit();
        HistoryWorkoutObject history = new HistoryWorkoutObject();
        history.day = 1;
        history.calories = 12;
        // One exercise is enough for the labels. With these figures the screen is expected to show
        // 01:30 and the 12 calories set above.
        history.exercises.add(new Exercise(0, 95000, 5000));
        Intent intent = new Intent(app, DoneActivity.class).putExtra("PLAN_OBJECT", day).putExtra("PLAN", plan).putExtra("HISTORY", history);
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01:30", done.txtTimeCount.getText().toString());
        assertEquals("12", done.txtCalCount.getText().toString());

        DialogFragment rating = (DialogFragment) done.getSupportFragmentManager().findFragmentByTag("RATE");
        ((CustomRatingBar) rating.requireView().findViewById(R.id.bar_02f3)).setStars(4);
        ((TextView) rating.requireView().findViewById(R.id.text_0140)).setText("More kicks");
        // Four stars and feedback text are entered before submitting, and the dialog must then be
        // gone.
        click(rating.requireView().findViewById(R.id.button_00a1));
        assertNull(done.getSupportFragmentManager().findFragmentByTag("RATE"));

        click(done.findViewById(R.id.btn_share));
        // Sharing goes through a chooser that wraps an ACTION_SEND, whose text ends with this
        // app's package id.
        Intent chooser = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        // The Google Fit switch stores the sync setting as soon as it is tapped.
        click(done.findViewById(R.id.sw_google_fit));
        assertTrue(new AppSettings(app).isSyncGoogleFit());
    }
}
