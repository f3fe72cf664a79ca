/*
 * Robolectric tests of the workout player, reached the way a user does: the preview of day 1 of
 * the beginner plan is built, its start button clicked, and the started intent handed to
 * WorkoutActivity. setUp resets a static view-model factory, turns music off and sets a 10 s rest,
 * so the main looper can be idled by whole seconds through the ready, exercise and rest timers.
 * The tests press the player's buttons and check labels, spoken cues, music and effect sounds,
 * saved step progress, and the history rows written when a workout ends or is quit.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.speech.tts.TextToSpeech;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.click.ActionHandler;
import app.ui.click.ClickHandler;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.report.ReportActivity;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.HistoryDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    FitnessApplication app;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // lifecycle 2.3 keeps the first test's Application in its AndroidViewModel factory, so the
        // player's SettingsViewModel would read that test's settings.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // Clearing the static field makes the next ViewModelProvider lookup build a factory for
        // this test's application.
        factory.setAccessible(true);
        factory.set(null, null);
        app = (FitnessApplication) RuntimeEnvironment.getApplication();
        new File(app.getFilesDir(), "audio/en/female").mkdirs();
        // The SharedPreferences that AppSettings reads, written directly before any player starts;
        // the 10 s rest written next is what the timing test counts on.
        prefs = new AppSettings(app).sharedPreferences;
        // No looping music: Robolectric's looping MediaPlayer would never let the looper idle.
        prefs.edit().putString("REST_TIME", "10").putBoolean("MUSIC_ON", false).commit();
        // Robolectric's MediaPlayer plays what it is told about: every raw sound lasts 0.5 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Advances the main looper's clock by whole seconds, running every timer callback that falls
     * due on the way.
     */
    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Start on the preview of the beginner plan's first day; the intent the player is started with. */
    public Intent startFromPreview() {
        Intent intent = new Intent(app, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", app.repository.getPlanMap().get(101));
        bundle.putInt("DAY_NUMBER", 0);
        intent.putExtras(bundle);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        ((View) preview.binding.startButton).performClick();
        // The click only posts work; idling lets the preview start the player before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(preview).getNextStartedActivity();
    }

    /**
     * Builds and resumes the player, then idles once so its first screen is showing.
     */
    public WorkoutActivity player(Intent intent) {
        WorkoutActivity player = Robolectric.buildActivity(WorkoutActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    static String text(WorkoutActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /**
     * The fragment tagged Ready, seen as a ClickHandler; the quit test reads its countdownTimer.
     */
    static ClickHandler exercise(WorkoutActivity player) {
        return (ClickHandler) player.getSupportFragmentManager().findFragmentByTag("Ready");
    }

    /**
     * Null while no fragment is tagged Rest, which the timing test uses to see that the ready
     * screen has gone.
     */
    static ActionHandler rest(WorkoutActivity player) {
        return (ActionHandler) player.getSupportFragmentManager().findFragmentByTag("Rest");
    }

    /**
     * Clicks, then idles so the click's effect is applied before the next assertion.
     */
    static void click(WorkoutActivity player, int id) {
        player.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startOnThePreviewOpensThePlayerAtTheSavedStep() {
        Intent intent = startFromPreview();
        assertEquals(WorkoutActivity.class.getName(), intent.getComponent().getClassName());
        // With no saved progress the intent carries the day's 11 steps and starts at step 0.
        assertEquals(11, ((WorkoutPlan) intent.getParcelableExtra("PLAN_OBJECT")).steps.size());
        assertEquals(0, intent.getIntExtra("START", -1));

        // saveProgress(101, 0, 4) stores step 4 for plan 101, day index 0, and the next start
        // passes it as START.
        new AppSettings(app).saveProgress(101, 0, 4);
        assertEquals(4, startFromPreview().getIntExtra("START", -1));
    }

    @Test
    public void readyExerciseAndRestFollowTheirTimers() {
        WorkoutActivity player = player(startFromPreview());
        ShadowTextToSpeech voice = shadowOf(player.voiceHelper.tts);
        // Robolectric does not call the init listener itself, so the test reports success to let
        // cues be spoken.
        voice.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Ready to go!", text(player, R.id.txt_rest_title));
        assertEquals("Jumping Jacks", text(player, R.id.txt_next_name));
        assertEquals("15", text(player, R.id.txt_rest_countdown));

        // The ready countdown starts at 15; 16 s takes it past zero, so the exercise screen
        // replaces the rest fragment.
        idle(16);
        assertNull(rest(player));
        assertEquals("Jumping Jacks", text(player, R.id.txt_exercise_title));
        // Ten seconds into a 30 s exercise the countdown reads 00:20.
        idle(10);
        assertEquals("00:20", text(player, R.id.txt_exercise_countdown));

        // 21 more seconds make 31 in the exercise, past its end, so the rest before High Knees
        // begins and the counter moves to 2/11.
        idle(21);
        assertEquals("Rest", text(player, R.id.txt_rest_title));
        assertEquals("High Knees", text(player, R.id.txt_next_name));
        assertEquals("2/11", text(player, R.id.step_counter));
        // 11 s outlasts the 10 s rest, so the player moves on to step index 1.
        idle(11);
        assertEquals("High Knees", text(player, R.id.txt_exercise_title));
        assertEquals(1, player.getCurrentIndex());
        // One cue a second: the ready screen's, the exercise's, its halfway mark, the rest's.
        assertEquals(Arrays.asList("Ready to go", "30", "seconds", "Jumping Jacks", "Start", "30", "seconds", "Jumping Jacks",
                "Half the time, keep going", "Take a rest, next up", "30", "seconds", "High Knees", "Start"),
                voice.getSpokenTextList().subList(0, 14));
    }

    @Test
    public void musicLoopsTheChosenTrackAndBeepsMarkTheExercise() {
        // Music is turned on for this test only; setUp leaves it off elsewhere.
        prefs.edit().putBoolean("MUSIC_ON", true).commit();
        ActivityController<WorkoutActivity> controller = Robolectric.buildActivity(WorkoutActivity.class, startFromPreview()).setup();
        WorkoutActivity player = controller.get();
        ShadowMediaPlayer music = shadowOf(player.musicPlayer);
        assertEquals(R.raw.song_1, music.getSourceResId());
        assertTrue(player.musicPlayer.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
        // Skipping the ready screen starts the exercise, whose beep goes through the separate
        // effect player.
        click(player, R.id.btn_rest_skip);
        assertEquals(R.raw.beep_180, shadowOf(player.getEffectPlayer()).getSourceResId());
        // Robolectric's looping player never lets the looper rest: the screen goes before more time passes.
        controller.pause();
        // Pausing the activity releases the music player, which ShadowMediaPlayer reports as END.
        assertEquals(ShadowMediaPlayer.State.END, music.getState());
    }

    @Test
    public void pauseStopsTheTimerUntilResume() {
        WorkoutActivity player = player(startFromPreview());
        // Skip the ready screen and run 5 s of the exercise before pausing.
        click(player, R.id.btn_rest_skip);
        idle(5);
        click(player, R.id.btn_exercise_pause);
        // Pause shows a dialog tagged pause; while it is up, 10 s of looper time leave the
        // countdown unchanged.
        DialogFragment pause = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("pause");
        assertNotNull(pause);
        String paused = text(player, R.id.txt_exercise_countdown);
        idle(10);
        assertEquals(paused, text(player, R.id.txt_exercise_countdown));

        // This button resumes. The seconds after the "00:" prefix should then drop by 10 within 1,
        // e.g. 00:25 becoming about 00:15.
        pause.getDialog().findViewById(R.id.button_00a5).performClick();
        idle(10);
        assertEquals(Integer.parseInt(paused.substring(3)) - 10, Integer.parseInt(text(player, R.id.txt_exercise_countdown).substring(3)), 1);

        // The info and video sheets pause it the same way; the video sheet offers the speeds.
        click(player, R.id.btn_exercise_info);
        DialogFragment info = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("info");
        // The info sheet titles the current exercise.
        assertEquals("Jumping Jacks", ((TextView) info.getDialog().findViewById(R.id.tv_dialog_0419)).getText().toString());
        paused = text(player, R.id.txt_exercise_countdown);
        idle(5);
        assertEquals(paused, text(player, R.id.txt_exercise_countdown));
        info.getDialog().findViewById(R.id.button_00a5).performClick();
        click(player, R.id.btn_exercise_video);
        DialogFragment video = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("video");
        // Entry 4 of the speed picker's labels is 1.0x.
        assertEquals("1.0x", ((NumberPicker) video.getDialog().findViewById(R.id.speed_picker)).getDisplayedValues()[4]);
        idle(5);
        assertEquals(paused, text(player, R.id.txt_exercise_countdown));
    }

    @Test
    public void nextSkipsAndBackReturnsToTheRestBeforeAnExercise() {
        WorkoutActivity player = player(startFromPreview());
        click(player, R.id.btn_rest_skip);
        // On the first exercise there is nothing before it, so previous is disabled.
        assertFalse(player.findViewById(R.id.btn_exercise_previous).isEnabled());
        // Next ends Jumping Jacks early and shows the rest before High Knees.
        click(player, R.id.btn_exercise_next);
        assertEquals("High Knees", text(player, R.id.txt_next_name));
        click(player, R.id.btn_rest_skip);
        assertEquals("High Knees", text(player, R.id.txt_exercise_title));

        // Previous from High Knees goes back to index 0 and lands on the rest before Jumping
        // Jacks, not on the exercise itself.
        click(player, R.id.btn_exercise_previous);
        assertEquals(0, player.getCurrentIndex());
        assertEquals("Jumping Jacks", text(player, R.id.txt_next_name));
        // The step counter shows 1/11 only after a second of looper time.
        idle(1);
        assertEquals("1/11", text(player, R.id.step_counter));
    }

    @Test
    public void quitKeepsTheStepAndAnUnpassedWorkout() throws Exception {
        Intent intent = startFromPreview();
        // Start at step index 3, as if three steps were already done.
        intent.putExtra("START", 3);
        WorkoutActivity player = player(intent);
        click(player, R.id.btn_rest_skip);
        // Back asks before quitting; the exercise's countdown timer still exists while the quit
        // dialog is up.
        player.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(exercise(player).countDownTimer);
        player.quitDialog.findViewById(R.id.action_quit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(player.isFinishing());
        // Quitting stores the step reached under CURRENT_PROGRESS_101DAY_0 and saves a history row
        // marked not passed. The plan's day progress stays 0.
        assertEquals(3, prefs.getInt("CURRENT_PROGRESS_101DAY_0", 0));
        HistoryItem saved = lastWorkout(false);
        assertEquals("Kickboxing Beginner - Day 1", saved.getName());
        assertEquals(0, new AppSettings(app).getProgress(101));
    }

    @Test
    public void theLastExerciseRecordsTheDayAndOpensTheResults() throws Exception {
        Intent intent = startFromPreview();
        // Index 10 is the last of the 11 steps.
        intent.putExtra("START", 10);
        WorkoutActivity player = player(intent);
        click(player, R.id.btn_rest_skip);
        // 31 s outlasts the final 30 s exercise, which ends the day.
        idle(31);

        assertTrue(player.isFinishing());
        ShadowActivity shadow = shadowOf(player);
        // Started in the order Fitness, Report, Done; the newest comes first here.
        Intent done = shadow.getNextStartedActivity();
        // The done screen is the last one the player started.
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(ReportActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(FitnessActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The done screen receives the history item, marked passed.
        assertTrue(((HistoryItem) done.getParcelableExtra("HISTORY")).isPassed());

        // Finishing a day moves the plan to 1 day done, resets the stored step to 0 and records
        // the day as 1f, i.e. 100%.
        assertEquals(1, new AppSettings(app).getProgress(101));
        assertEquals(0, prefs.getInt("CURRENT_PROGRESS_101DAY_0", -1));
        assertEquals(1f, prefs.getFloat("SAVE_PROGRESS_PERCENT_101_0", 0f), 0f);
        assertEquals("Kickboxing Beginner - Day 1", lastWorkout(true).getName());
    }

    /** The newest saved workout of the beginner plan with that outcome (the save runs on Room's executor). */
    HistoryItem lastWorkout(boolean passed) throws InterruptedException {
        // A one-slot array so the lambda can hand out the latest list it receives.
        Object[] box = new Object[1];
        // Room delivers the query through LiveData; observeForever needs no lifecycle owner.
        HistoryDatabase.getDatabase(app).historyDao().getAllHistoryItem().observeForever(value -> box[0] = value);
        // Up to 300 tries 10 ms apart, about 3 s in all, idling the looper each time so posted
        // LiveData values arrive.
        for (int wait = 0; wait < 300; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<HistoryItem> items = (List<HistoryItem>) box[0];
            // Scans from the end of the list, returning the last row that matches; a null list,
            // with nothing delivered yet, skips the scan.
            for (int i = items == null ? -1 : items.size() - 1; i >= 0; i--) {
                if (items.get(i).isPassed() == passed && items.get(i).getProgramId() == 101) {
                    return items.get(i);
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no workout saved");
    }
}
