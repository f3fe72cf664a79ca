/*
 * Exercises the drawer-based main screen. Before each test, MainActivity is built and resumed with
 * firstLaunch cleared. Tests then pick drawer items, toolbar items, settings rows or plan rows
 * through Old and check the started intent, the shown fragment, stored settings or the workout
 * database. History rows are written straight into the database with save, and settings rows are
 * tapped through the framework preference ListView. The qualifiers fix a 360dp by 720dp mdpi
 * screen, which matches the 360-pixel width at which Old.row lays lists out.
 */
package com.talnotec.female.kickboxingfitness.oldmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.MainActivity;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.DietActivity;
import com.talnotec.female.kickboxingfitness.activity.PremiumActivity;
import com.talnotec.female.kickboxingfitness.activity.PreviewActivity;
import com.talnotec.female.kickboxingfitness.activity.RecommendActivity;
import com.talnotec.female.kickboxingfitness.activity.ReportActivity;
import com.talnotec.female.kickboxingfitness.activity.SplashActivity;
import com.talnotec.female.kickboxingfitness.activity.WeekActivity;
import com.talnotec.female.kickboxingfitness.fragment.HistoryFragment;
import com.talnotec.female.kickboxingfitness.fragment.ReminderFragment;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.Exercise;
import com.talnotec.female.kickboxingfitness.model.HistoryWorkoutObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutRecord;
import com.talnotec.female.kickboxingfitness.screen.SettingFragment;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.RatingDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class DrawerTest {
    /**
     * Kept so a test can pause and resume the same activity and make it reread its state.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void openMainScreen() {
        // The update check would ask the store's web page: not from a test.
        MainActivity.firstLaunch = false;
        // setup() takes the activity to resumed, and settle then runs the work its start-up
        // queued.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Old.app(), MainActivity.class)).setup();
        main = controller.get();
        Old.settle();
    }

    RecyclerView plans() {
        return main.findViewById(R.id.rc_plan);
    }

    /**
     * Builds one history workout holding a single exercise that lasts seconds. For example, 725
     * seconds gives an end 725000 ms after start. The record's date and calories are set and it is
     * inserted directly.
     */
    static void save(String plan, int day, long start, int seconds, int calories) {
        HistoryWorkoutObject workout = new HistoryWorkoutObject();
        workout.namePlan = plan;
        workout.day = day;
        workout.start = start;
        Exercise exercise = new Exercise();
        exercise.start = start;
        // The 1000L literal keeps the product in long arithmetic.
        exercise.end = start + seconds * 1000L;
        workout.exercises.add(exercise);
        WorkoutRecord record = new WorkoutRecord(workout);
        record.date = start;
        record.calories = calories;
        Old.db().insertHistory(record);
    }

    @Test
    public void aPlanOpensItsWeekOrItsWorkoutAndItsProgressIsShownOnReturn() {
        Old.click(Old.row(plans(), 0));
        Intent week = Old.nextStarted(main);
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        assertEquals(101, ((CategoryObject) week.getParcelableExtra("PLAN")).id);

        new AppSettings(main).setProgress(101, 3);
        // Pausing and resuming makes the plan list show the new progress: 3 of the 28 days.
        controller.pause().resume();
        Old.settle();
        assertEquals("3 of 28 days done", ((TextView) Old.row(plans(), 0).findViewById(R.id.txt_plan_progress)).getText().toString());

        // Row 4, plan 105, opens the preview directly with DAY 0 instead of a week.
        Old.click(Old.row(plans(), 4));
        Intent preview = Old.nextStarted(main);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(105, ((CategoryObject) preview.getParcelableExtra("PLAN")).id);
        assertEquals(0, preview.getIntExtra("DAY", -1));
    }

    @Test
    public void remindersShowTheStoredRowsAndBackReturnsToThePlans() {
        ServicesTest.reminder("06:45", 127, 1);
        Old.drawer(main, R.id.nav_reminder);
        ReminderFragment reminders = (ReminderFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_main_layout);
        // The reminder stored just before opening the screen is its only row.
        assertEquals(1, reminders.mReminderRc.getAdapter().getItemCount());

        main.onBackPressed();
        Old.settle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("MAIN_FRAGMENT"));
        // Back brings the main fragment back with its seven plans.
        assertEquals(7, plans().getAdapter().getItemCount());
    }

    @Test
    public void historyShowsTheMonthsWorkoutsAndTotals() {
        long now = System.currentTimeMillis();
        // Two workouts of 725 s and 300 s add up to 1025 s, which is 17 min 5 s, and 120 + 60 =
        // 180 kcal; these are the totals checked below. The later start is the newest row.
        save("Kickboxing Beginner", 3, now - 120_000L, 725, 120);
        save("Kickboxing Beginner", 4, now - 60_000L, 300, 60);
        Old.drawer(main, R.id.nav_history);
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_main_layout);
        // The list fills asynchronously, so the test polls until both rows are there.
        Old.waitFor(() -> history.adapter.getItemCount() == 2);

        assertEquals("00:17:05s", history.mDuration.getText().toString());
        assertEquals(" 180 kcal", history.mCalories.getText().toString());
        // Newest first.
        assertEquals("Kickboxing Beginner - DAY 4", ((TextView) Old.row(history.mHistoryRc, 0).findViewById(R.id.txt_plan_name)).getText().toString());
    }

    SettingFragment settings() {
        Old.drawer(main, R.id.nav_setting);
        // The settings screen is a framework fragment, so it is looked up through
        // getFragmentManager, not the support manager.
        return (SettingFragment) main.getFragmentManager().findFragmentByTag("SETTING_FRAGMENT");
    }

    // A tap on the settings row at position.
    static void tap(Fragment settings, int position) {
        ListView list = settings.getView().findViewById(android.R.id.list);
        // Clicks the row view the adapter builds for that position, passing the position as the id
        // as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Old.settle();
    }

    @Test
    public void settingsTestTheVoiceTryGoogleFitAndRate() {
        SettingFragment settings = settings();
        tap(settings, 1);
        TextToSpeech tts = main.tts;
        // The shadow never reports the engine ready on its own, so the test calls onInit with
        // SUCCESS; the screen then speaks its test phrase.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("This is test voice!", shadowOf(tts).getLastSpokenText());

        // The Fit stand-in grants nothing, so the stored switch goes back off.
        tap(settings, 2);
        assertFalse(new AppSettings(main).isSyncGoogleFit());

        tap(settings, 3);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("rate") instanceof RatingDialog);
    }

    @Test
    public void deleteDataEmptiesWorkoutsAndWeights() {
        save("Kicks and Core", 1, System.currentTimeMillis(), 300, 40);
        // A weight row is inserted with raw SQL, so deleting data must clear the user_status rows
        // as well as the history.
        Old.db().database.execSQL("INSERT INTO user_status (day, weight, height) VALUES (?, ?, ?)", new Object[]{20000, 61.5, 168});
        tap(settings(), 4);
        Old.confirm();
        assertEquals(0, Old.db().getWorkoutRecords().size());
        assertEquals(0, Old.db().getWeightRecords().size());
    }

    @Test
    public void restartProgressClearsThePlansAndRestartsTheApp() {
        AppSettings prefs = new AppSettings(main);
        prefs.setProgress(102, 9);
        Old.drawer(main, R.id.nav_restart_progress);
        Old.confirm();
        assertEquals(0, prefs.getProgress(102));
        Intent restart = Old.nextStarted(main);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Masking the flags checks that CLEAR_TASK is set, whatever other flags come with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void aLanguageChoiceIsStoredAndRestartsTheApp() {
        tap(settings(), 0);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        Old.settle();
        assertEquals("fr_FR", new AppSettings(main).getLanguage());
        assertEquals(SplashActivity.class.getName(), Old.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void drawerAndToolbarOpenTheirScreens() {
        Old.drawer(main, R.id.nav_report);
        assertEquals(ReportActivity.class.getName(), Old.nextStarted(main).getComponent().getClassName());
        Old.drawer(main, R.id.nav_recommended);
        assertEquals(RecommendActivity.class.getName(), Old.nextStarted(main).getComponent().getClassName());
        Old.drawer(main, R.id.nav_diet);
        assertEquals(DietActivity.class.getName(), Old.nextStarted(main).getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_premium);
        assertEquals(PremiumActivity.class.getName(), Old.nextStarted(main).getComponent().getClassName());
        Old.drawer(main, R.id.nav_rate);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("rate") instanceof RatingDialog);

        Old.drawer(main, R.id.nav_share);
        Intent share = Old.nextStarted(main);
        // Sharing wraps the send intent in a chooser; the inner intent's text is the app's store
        // page.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.talnotec.female.kickboxingfitness",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void removeAdsBuysNothingSoAdsStayOn() {
        Old.drawer(main, R.id.nav_remove_ads);
        // No purchase completes, so ads stay enabled and PREMIUM_MEMBER stays false.
        assertTrue(new AppSettings(main).isAdsEnabled());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("PREMIUM_MEMBER", false));
    }
}
