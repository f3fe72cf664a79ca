/*
 * Covers the smaller screens of the main activity and their helpers. The settings sync switch and
 * its sheet are checked along with the options chooser's fragment result, the YouTube page and a
 * premium plan row. Activities are built at a fixed 360x720dp screen, and click and idle run
 * everything the main looper has queued after each action before anything is asserted. settingsTab
 * switches the bottom navigation and reads the settings fragment out of the nav host.
 */
package com.talnotec.female.kickboxingfitness.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.SwitchPreference;

import app.fitness.OptionsFragment;
import app.fitness.SyncSettingsFragment;
import app.ui.click.YouTubeFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.settings.SettingFragment;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class MiscScreensTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        // Settles after the click so work the click posted has run before the caller asserts.
        view.performClick();
        idle();
    }

    static SettingFragment settingsTab(FitnessActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_settings);
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        return (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theSettingsSyncSwitchOpensTheSyncSheetWhoseSwitchFallsBackWithoutHealthConnect() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        SettingFragment settings = settingsTab(main);
        // Clicking the SYNC_FIT preference opens the sheet under tag SYNC_SETTINGS with its switch
        // off.
        settings.findPreference("SYNC_FIT").performClick();
        idle();
        SyncSettingsFragment sheet = (SyncSettingsFragment) main.getSupportFragmentManager().findFragmentByTag("SYNC_SETTINGS");
        Switch sync = sheet.requireView().findViewById(R.id.switch_view_0391);
        assertFalse(sync.isChecked());

        // On asks the main screen for the sync; the Health Connect stand-in has no provider.
        click(sync);
        // The failure shows as a toast reading sdk UNAVAILABLE, and every copy of the setting
        // falls back to off: the sheet switch, the stored isSyncGoogleFit flag and the SYNC_FIT
        // preference.
        assertEquals("sdk UNAVAILABLE", ShadowToast.getTextOfLatestToast());
        assertFalse(sync.isChecked());
        assertFalse(new AppSettings(main).isSyncGoogleFit());
        assertFalse(((SwitchPreference) settings.findPreference("SYNC_FIT")).isChecked());

        // text_view_03ee dismisses the sheet, so its tag is gone from the manager.
        click(sheet.requireView().findViewById(R.id.text_view_03ee));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SYNC_SETTINGS"));
    }

    @Test
    public void theOptionsChooserHandsOnTheChosenOption() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        int[] chosen = {-1};
        // The result is caught under key OPTIONS with main as lifecycle owner. The one-element
        // array lets the lambda store the chosen value.
        main.getSupportFragmentManager().setFragmentResultListener("OPTIONS", main,
                (key, result) -> chosen[0] = result.getInt("OPTION"));
        OptionsFragment options = new OptionsFragment();
        options.show(main.getSupportFragmentManager(), "OPTIONS");
        idle();
        // second_text_00b8 hands back OPTION 1 and dismisses the chooser.
        click(options.requireView().findViewById(R.id.second_text_00b8));
        assertEquals(1, chosen[0]);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("OPTIONS"));
    }

    @Test
    public void theYouTubePageShowsItsPlayerAndClosesWithItsButton() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YouTubeFragment page = new YouTubeFragment();
        Bundle args = new Bundle();
        args.putString("param1", "kick-basics");
        page.setArguments(args);
        // The page reads its video id from the param1 argument. commitNow attaches it
        // synchronously, so videoId and playerView are set before the asserts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("kick-basics", page.videoId);
        assertTrue(page.playerView.isShown());
        // The page's button finishes the whole hosting activity, not just the fragment.
        click(page.button);
        assertTrue(host.isFinishing());
    }

    @Test
    public void aPlanRowStartsItsPurchaseWhichTheBillingStandInLeavesUnbought() {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Tapping the monthly row selects plan 0 in the view model and marks the row selected. The
        // purchase it starts leaves both purchaseResult and memberState false.
        click(premium.findViewById(R.id.monthly_plan_layout));
        assertEquals(Integer.valueOf(0), premium.viewModel.selectedPlan.getValue());
        assertTrue(premium.findViewById(R.id.monthly_plan_layout).isSelected());
        assertFalse(premium.viewModel.purchaseResult.getValue());
        assertFalse(premium.viewModel.memberState.getValue());
    }
}
