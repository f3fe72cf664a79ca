/*
 * Checks single rules on the start path, each on screens opened from their own intents. The rules
 * cover the splash wait and its early end by a tap or by destruction, the language choice, and the
 * imperial conversions with a refused permission at the end of setup. They also cover the week
 * goal count and the health sync switch. Preferences are the app's default ones, read through
 * prefs(). History rows are written and cleared through a single-thread executor, each waited on
 * for at most 10 seconds.
 */
package com.talnotec.female.kickboxingfitness.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.SplashActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.onboarding.BoardingActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.settings.SettingFragment;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;
import com.talnotec.female.kickboxingfitness.utils.HistoryDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class StartRulesTest {

    // The history database is one instance for the whole test run: the workout added here goes.
    @After
    public void clearHistory() throws Exception {
        // Runs the delete off the main thread and blocks until it ends, so the next test starts
        // with no history; a delete taking over 10 s fails with a TimeoutException.
        Executors.newSingleThreadExecutor().submit(() ->
                HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao().deleteAllHistoryItem()).get(10, TimeUnit.SECONDS);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T open(Class<T> type) {
        return StartWalk.open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void aLogoTapEndsTheSplashWaitAndTheWaitThenOpensNothingMore() {
        // The tap must start the language screen at once, and idling the full 8 s afterwards must
        // start nothing more, so the wait does not open a second screen.
        SplashActivity splash = StartWalk.open(StartWalk.launcherIntent());
        StartWalk.click(splash, R.id.logo_view);
        assertEquals(LanguageFirstOpenActivity.class.getName(), StartWalk.nextStarted(splash).getComponent().getClassName());
        StartWalk.idleFor(8000);
        assertNull(StartWalk.nextStarted(splash));
    }

    @Test
    public void aSplashGoneBeforeItsWaitEndsOpensNothing() {
        // setup drives the splash to resumed; pausing, stopping and destroying it before its wait
        // ends must leave no started intent after 8 s.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, StartWalk.launcherIntent()).setup();
        splash.pause().stop().destroy();
        StartWalk.idleFor(8000);
        assertNull(StartWalk.nextStarted(splash.get()));
    }

    @Test
    public void doneWithoutAPickKeepsTheDeviceLanguageAndAPickIsAppliedToTheNextScreens() {
        LanguageFirstOpenActivity language = open(LanguageFirstOpenActivity.class);
        // Done with nothing picked stores no language, so ST_LANGUAGE stays empty.
        StartWalk.click(language, R.id.imgDone);
        assertEquals("", prefs().getString("ST_LANGUAGE", ""));
        assertEquals(BoardingActivity.class.getName(), StartWalk.nextStarted(language).getComponent().getClassName());

        language = open(LanguageFirstOpenActivity.class);
        RecyclerView rows = language.findViewById(R.id.rcLanguage);
        // Row 1 of the language list is stored as es_ES, and the next screen opens with the es
        // locale.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        StartWalk.settle();
        StartWalk.click(language, R.id.imgDone);
        assertEquals("es_ES", prefs().getString("ST_LANGUAGE", ""));
        Activity boarding = StartWalk.open(StartWalk.nextStarted(language));
        assertEquals("es", boarding.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void imperialBodyValuesAreSavedInKilogramsAndCentimetresAndARefusedPermissionStillOpensTheApp() {
        UserFirstSetupActivity setup = open(UserFirstSetupActivity.class);
        // Two Next taps pass the first two pages; the radio button is the unit choice that makes
        // the body values imperial, as the asserts below show, and 132 is set on the weight
        // picker.
        StartWalk.click(setup, R.id.btn_next);
        StartWalk.click(setup, R.id.btn_next);
        StartWalk.click(setup, R.id.radio_button_0318);
        StartWalk.pick(setup.findViewById(R.id.third_picker), 132);
        // Three more Next taps go past the last page, whose Next saves.
        for (int page = 3; page <= 5; page++) {
            StartWalk.click(setup, R.id.btn_next);
        }
        // 132 lb times 0.45359237 is about 59.87 kg; the height was never picked, so its starting
        // value, 5 ft 6 in, gives 66 in times 2.54, about 167.64 cm.
        assertEquals(132 * 0.45359237f, prefs().getFloat("CURRENT_WEIGHT", 0f), 0.01f);
        assertEquals((5 * 12 + 6) * 2.54f, prefs().getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        assertFalse(prefs().getBoolean("WEIGHT_UNIT_KG", true));
        assertFalse(prefs().getBoolean("IS_FIRST_OPEN", true));

        // Finishing setup asks for a permission with request code 1111; a denial must still start
        // the main screen.
        assertEquals(1111, shadowOf(setup).getLastRequestedPermission().requestCode);
        setup.onRequestPermissionsResult(1111, shadowOf(setup).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(FitnessActivity.class.getName(), StartWalk.nextStarted(setup).getComponent().getClassName());
    }

    @Test
    public void theWeekGoalCountsThisWeeksWorkoutDaysAndTheSyncSwitchFallsBackWithoutHealthConnect() throws Exception {
        // One passed workout dated today, as whole days since the epoch, is inserted before the
        // main screen opens so the week goal counts it.
        HistoryItem item = new HistoryItem();
        item.setName("Kickboxing Beginner day 1");
        item.setProgramId(101);
        item.setStartTime(System.currentTimeMillis());
        item.setEndTime(System.currentTimeMillis() + 600_000);
        item.setDate(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()));
        item.setDuration(600);
        item.setCalories(90);
        item.setPassed(true);
        Executors.newSingleThreadExecutor().submit(() ->
                HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao().insertHistory(item)).get(10, TimeUnit.SECONDS);

        FitnessActivity main = open(FitnessActivity.class);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.navigation_week_goal);
        StartWalk.settle();
        // One workout day against a goal of 5 shows as 1/5.
        assertEquals("1/5", ((TextView) main.findViewById(R.id.title_text_03fe)).getText().toString());
        assertTrue(StartWalk.texts(main.getWindow().getDecorView()).contains("Kickboxing Beginner"));

        tabs.setSelectedItemId(R.id.navigation_settings);
        StartWalk.settle();
        SettingFragment settings = (SettingFragment) StartWalk.currentTab(main);
        // Tapping the SYNC_FIT switch opens the SYNC_SETTINGS sheet; the test expects the sheet's
        // own switch to leave both the preference switch and the SYNC_GOOGLE_FIT flag false.
        SwitchPreference sync = settings.findPreference("SYNC_FIT");
        sync.performClick();
        StartWalk.settle();
        // The switch opens the sync sheet; its own switch asks for the sync.
        ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SYNC_SETTINGS"))
                .requireView().findViewById(R.id.switch_view_0391).performClick();
        StartWalk.settle();
        assertFalse(sync.isChecked());
        assertFalse(prefs().getBoolean("SYNC_GOOGLE_FIT", true));
    }
}
