/*
 * Drives the report, premium and recommended-apps screens as real Robolectric activities on a
 * fixed 360x720dp mdpi screen, and checks both what they show and what they store. The static
 * helpers cover the common steps: opening an activity through its full lifecycle and then calling
 * Old.settle, reading a TextView's text, and filling and submitting the weight dialog, so each
 * test reads as user steps. Stored results are checked through AppSettings preferences and
 * Old.db(). As the first assertion shows, the report starts at 65 kg.
 */
package com.talnotec.female.kickboxingfitness.oldmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.PremiumActivity;
import com.talnotec.female.kickboxingfitness.activity.RecommendActivity;
import com.talnotec.female.kickboxingfitness.activity.ReportActivity;
import com.talnotec.female.kickboxingfitness.customui.DialogWeight;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class ScreensTest {

    static <T extends Activity> T open(Class<T> type) {
        // An explicit Intent for the class is passed in, and setup() runs create, start, resume
        // and the first layout before Old.settle is called.
        T activity = Robolectric.buildActivity(type, new Intent(Old.app(), type)).setup().get();
        Old.settle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the dialog with the report's edit button, finds it by the tag DIALOG_WEIGHT it was
     * shown under, types both values and presses enter. The caller checks the toast, preferences
     * or views afterwards.
     */
    static DialogWeight weightDialog(ReportActivity report, String weight, String height) {
        Old.click(report.findViewById(R.id.btn_edit_bmi));
        DialogWeight dialog = (DialogWeight) report.getSupportFragmentManager().findFragmentByTag("DIALOG_WEIGHT");
        dialog.edtWeight.setText(weight);
        dialog.edtHeight.setText(height);
        Old.click(dialog.getDialog().findViewById(R.id.btn_enter_weight));
        return dialog;
    }

    @Test
    public void aNewWeightIsStoredAndShownOnTheReport() throws Exception {
        // lifecycle 2.3 keeps the first test's Application in its AndroidViewModel factory, so the
        // weight dialog's BmiViewModel would write to that test's database.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        ReportActivity report = open(ReportActivity.class);
        assertEquals("Recent weight: 65.0 kg", text(report, R.id.txt_recent_weight));

        // 60 kg at 165 cm gives 60 / (1.65 × 1.65) ≈ 22.04, which shows as 22.0.
        weightDialog(report, "60", "165");
        AppSettings prefs = new AppSettings(report);
        assertEquals(60f, prefs.getCurrentWeight(), 0.01f);
        assertEquals(165f, prefs.sharedPreferences.getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        assertEquals("22.0", text(report, R.id.txt_bmi));
        assertEquals("Healthy weight", text(report, R.id.txt_bmi_state));
        // The weight record appears later than the preferences, so the test polls until exactly
        // one row exists before reopening the report.
        Old.waitFor(() -> Old.db().getWeightRecords().size() == 1);

        // A freshly opened report has to read the stored 60 kg rather than the 65 kg it showed at
        // first.
        report = open(ReportActivity.class);
        assertEquals("Recent weight: 60.0 kg", text(report, R.id.txt_recent_weight));
    }

    @Test
    public void aWeightOrHeightOutOfRangeKeepsTheDialogOpenAndStoresNothing() {
        ReportActivity report = open(ReportActivity.class);
        Old.click(report.findViewById(R.id.btn_edit_bmi));
        DialogWeight dialog = (DialogWeight) report.getSupportFragmentManager().findFragmentByTag("DIALOG_WEIGHT");
        // Switches the dialog to pounds so that the typed 30 is read in lbs.
        Old.click(dialog.mLbs);
        // 30 lbs is under the 15 kg floor.
        dialog.edtWeight.setText("30");
        Old.click(dialog.getDialog().findViewById(R.id.btn_enter_weight));
        assertEquals("Invalid weight", ShadowToast.getTextOfLatestToast());
        // 130 passes the weight check, so the second toast can only come from the height of 50.
        dialog.edtWeight.setText("130");
        dialog.edtHeight.setText("50");
        Old.click(dialog.getDialog().findViewById(R.id.btn_enter_weight));
        assertEquals("Invalid height", ShadowToast.getTextOfLatestToast());
        // The dialog must still be attached under its tag and the weight still 65 kg, which shows
        // neither rejected entry was saved.
        assertNotNull(report.getSupportFragmentManager().findFragmentByTag("DIALOG_WEIGHT"));
        assertEquals(65f, new AppSettings(report).getCurrentWeight(), 0.01f);
    }

    @Test
    public void premiumStaysLockedWhenNothingIsBought() {
        PremiumActivity premium = open(PremiumActivity.class);
        Old.click(premium.findViewById(R.id.ln_premium_yearly));
        premium.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
        // The default of true makes this check fail when the extra is absent, so the result must
        // carry PREMIUM_MEMBER explicitly as false.
        assertFalse(shadowOf(premium).getResultIntent().getBooleanExtra("PREMIUM_MEMBER", true));
        assertFalse(new AppSettings(premium).isPremium());
    }

    @Test
    public void recommendedAppsOpenTheirStorePages() {
        RecommendActivity recommend = open(RecommendActivity.class);
        RecyclerView list = recommend.findViewById(R.id.recycler_view_030a);
        // The bundled list less this app.
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1's action button starts an intent whose data string is the store page of that row's
        // app.
        Old.click(Old.row(list, 1).findViewById(R.id.action_button));
        Intent store = Old.nextStarted(recommend);
        assertEquals("market://details?id=com.talnotec.female.running", store.getDataString());

        // The separate install banner opens its own store page and writes STATUS_ADS_1 as false.
        // Reading it with a default of true makes a missing write fail.
        Old.click(recommend.findViewById(R.id.btn_my_ads_install));
        assertEquals("market://details?id=com.talnotec.female.yogafitness", Old.nextStarted(recommend).getDataString());
        assertFalse(new AppSettings(recommend).sharedPreferences.getBoolean("STATUS_ADS_1", true));
    }
}
