/*
 * Checks the first-open path end to end with a StartWalk that has no folder, so screens are only
 * logged. After firstOpen, the values the walk picked must be stored, one reminder must be kept
 * and the notification permission must be granted. The tabs must put their texts in the log and
 * end on home, and a later open must land on home again.
 */
package com.talnotec.female.kickboxingfitness.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.home.HomeFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.settings.SettingFragment;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class StartPathTest {

    @Test
    public void firstOpenSetsUpTheUserAndLaterOpensGoStraightToTheMainScreen() {
        StartWalk walk = new StartWalk(null);
        FitnessActivity main = walk.firstOpen();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // English was row 0 in the language list, stored as en_US; the gender tap in the walk is
        // stored as "1".
        assertEquals("en_US", prefs.getString("ST_LANGUAGE", ""));
        assertEquals("1", prefs.getString("USER_GENDER", ""));
        assertEquals("28", prefs.getString("USER_AGE", ""));
        assertEquals(165f, prefs.getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        assertEquals(58f, prefs.getFloat("CURRENT_WEIGHT", 0f), 0.01f);
        // The second push-up button was clicked, stored as 2.
        assertEquals(2, prefs.getInt("PUSH_UP_LEVEL", 0));
        assertFalse(prefs.getBoolean("IS_FIRST_OPEN", true));
        // The reminder picked as 7 and 30 is kept as one row whose name is the time text 07:30.
        ArrayList<ProgressStats> reminders = DatabaseHelper.getInstance(main).getAllReminders();
        assertEquals(1, reminders.size());
        assertEquals("07:30", reminders.get(0).name);
        assertTrue(StartWalk.granted(StartWalk.NOTIFICATIONS));

        walk.screen(main, null);
        assertTrue(StartWalk.currentTab(main) instanceof HomeFragment);
        // The joined log is the failure message, so a miss prints every screen's texts.
        assertTrue(walk.log.toString(), walk.log.toString().contains("Kickboxing Beginner"));
        walk.tabs(main);
        assertTrue(walk.log.toString(), walk.log.toString().contains("days with a workout this week"));
        assertTrue(walk.log.toString(), walk.log.toString().contains("Voice guide"));
        assertTrue(StartWalk.currentTab(main) instanceof HomeFragment);

        // The later open goes from the launcher to the main screen with no setup, because
        // IS_FIRST_OPEN is now false.
        FitnessActivity again = walk.laterOpen();
        walk.screen(again, null);
        assertTrue(StartWalk.currentTab(again) instanceof HomeFragment);
    }
}
