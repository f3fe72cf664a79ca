/*
 * Checks under Robolectric that three setup fragments, added straight onto the first-setup
 * activity, write their picks where the activity's final Next reads them. The weight unit switch
 * changes both the shown unit and the stored unit flag, and picker values reach the height, weight
 * and reminder fields. The workout time level is stored apart from the push-up level. The test
 * seeds preferences, adds all three fragments in one commitNow so their views exist, drives the
 * widgets, then moves to page 4 and clicks Next.
 */
package com.talnotec.female.kickboxingfitness.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content.ReminderFirstSetupFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content.TimeWorkoutLevelFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content.UserInfoSetupFragment;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetupPagesTest {

    // What a user's scroll does: the picker takes the value and tells its listener.
    static void pick(NumberPicker picker, int value) {
        // Reads the old value before setValue so the listener hears the real change; unlike
        // StartWalk.pick this calls the listener without a null check, so the picker must already
        // have one registered.
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    @Test
    public void theOtherVersionsPagesShownInTheSetupFillWhatItsLastNextSaves() {
        UserFirstSetupActivity setup = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        SharedPreferences prefs = new AppSettings(setup).sharedPreferences;
        // Seeds push-up level 1 so the later check can show that the time level choice leaves it
        // alone.
        prefs.edit().putInt("PUSH_UP_LEVEL", 1).commit();
        UserInfoSetupFragment body = new UserInfoSetupFragment();
        ReminderFirstSetupFragment time = new ReminderFirstSetupFragment();
        TimeWorkoutLevelFragment level = new TimeWorkoutLevelFragment();
        // commitNow runs all three adds at once, so each fragment's views exist for the field
        // reads below.
        setup.getSupportFragmentManager().beginTransaction().add(android.R.id.content, body)
                .add(android.R.id.content, time).add(android.R.id.content, level).commitNow();

        // Kilograms is the starting unit; checking the second radio button shows LB and stores
        // false for the kg flag.
        assertEquals("KG", body.tvWeightUnit.getText().toString());
        ((RadioButton) body.rgUnit.getChildAt(1)).setChecked(true);
        assertEquals("LB", body.tvWeightUnit.getText().toString());
        assertFalse(prefs.getBoolean("WEIGHT_UNIT_KG", true));
        // In imperial units the second height picker holds inches; the expected height below takes
        // the feet picker as 5.
        pick(body.npHeight2, 7);
        pick(body.npWeight, 140);
        pick(time.npkHour, 6);
        pick(time.npkMinute, 45);
        // The workout time level is its own choice, apart from the push-up level.
        assertEquals(-1, level.radioGroup.getCheckedRadioButtonId());
        ((RadioButton) level.radioGroup.getChildAt(2)).setChecked(true);
        // Checking child index 2 stores level 3.
        assertEquals(3, prefs.getInt("TIME_WORKOUT_LEVEL", 0));
        assertEquals(1, prefs.getInt("PUSH_UP_LEVEL", 0));

        // Next on the setup's last page saves the collected values.
        setup.setCurrentPage(4);
        // Next here converts and saves: 5 ft 7 in is 67 in, times 2.54 gives about 170.18 cm, and
        // 140 lb times 0.45359237 gives about 63.50 kg.
        setup.findViewById(R.id.btn_next).performClick();
        assertEquals((5 * 12 + 7) * 2.54f, prefs.getFloat("CURRENT_HEIGHT", 0), 0.01f);
        assertEquals(140 * 0.45359237f, prefs.getFloat("CURRENT_WEIGHT", 0), 0.01f);
        // The reminder time is checked on the activity's view model, not in preferences.
        assertEquals(6, setup.viewModel.reminderHour);
        assertEquals(45, setup.viewModel.reminderMinute);
    }
}
