/*
 * Tests the settings tab. A new language restarts the main screen in that locale; sign-in without
 * Play Services shows a toast and stays signed out; and a signed-in user signs out after
 * confirming. Each test opens FitnessActivity, moves to the settings tab through Care.tab and
 * drives the preferences directly, reading the account preference's summary to see the sign-in
 * state.
 */
package com.talnotec.female.kickboxingfitness.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;

import app.dialogs.UserUpdateDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.settings.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class SettingsTest {

    @Test
    public void aNewLanguageRestartsTheMainScreenInIt() {
        FitnessActivity main = Care.open(FitnessActivity.class);
        SettingFragment settings = (SettingFragment) Care.tab(main, R.id.navigation_settings);
        ListPreference language = settings.findPreference("ST_LANGUAGE");
        // What a pick in the language list does.
        if (language.callChangeListener("es_ES")) {
            language.setValue("es_ES");
        }
        Care.settle();
        // The screen is restarted, and comes back in the new language.
        assertTrue(main.isDestroyed());
        FitnessActivity restarted = Care.open(FitnessActivity.class);
        // A fresh open reads the stored language: "es_ES" yields the language code "es".
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void signInStaysSignedOutWithoutPlayServices() {
        FitnessActivity main = Care.open(FitnessActivity.class);
        SettingFragment settings = (SettingFragment) Care.tab(main, R.id.navigation_settings);
        settings.findPreference("ACCOUNT").performClick();
        Care.settle();
        // The click on ACCOUNT shows the sheet under the tag "USER_UPDATE".
        UserUpdateDialog sheet = (UserUpdateDialog) main.getSupportFragmentManager().findFragmentByTag("USER_UPDATE");
        Care.click(sheet.requireView().findViewById(R.id.text_03eb));
        // Without Play Services, the sign-in click ends in this toast and the sheet is dismissed.
        assertEquals("Device not support!", ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("USER_UPDATE"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Not signed in", settings.findPreference("ACCOUNT").getSummary().toString());
    }

    @Test
    public void aSignedInUserSignsOut() {
        // The user is set before the screen opens, so the summary already names the id when the
        // tab is shown.
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("user-1"));
        FitnessActivity main = Care.open(FitnessActivity.class);
        SettingFragment settings = (SettingFragment) Care.tab(main, R.id.navigation_settings);
        assertEquals("Signed in as user-1", settings.findPreference("ACCOUNT").getSummary().toString());
        settings.findPreference("ACCOUNT").performClick();
        Care.settle();
        // The account sheet's Sign out asks first.
        Care.click(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SIGN_OUT")).requireView().findViewById(R.id.sign_out_button));
        AlertDialog question = (AlertDialog) Care.dialog();
        Care.click(question.getButton(DialogInterface.BUTTON_POSITIVE));
        // Only after the positive answer are the user cleared, the summary reset and the sheet
        // dismissed.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Not signed in", settings.findPreference("ACCOUNT").getSummary().toString());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SIGN_OUT"));
    }
}
