/*
 * Robolectric tests for three screens reached from plans: the saved-workouts list, the premium
 * offer and the unlock prompt of a locked plan. Each test builds its activity from scratch and
 * seeds what it needs through the app's database or settings. It then drives clicks and the main
 * looper. It checks views, the result the premium screen hands back and the intents that get
 * started.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlanScreensTest {

    @Test
    public void myWorkoutsListsTheSavedWorkouts() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        ContentValues row = new ContentValues();
        row.put("name", "Morning kicks");
        row.put("plan", "custom_plan_1.json");
        row.put("total", 3);
        row.put("type", 3);
        // insert returns the new row id as a long, or -1 on failure. The id is narrowed to int
        // because it is also the key the progress is saved under on the next line.
        int id = (int) ((SQLiteDatabase) DatabaseHelper.getInstance(app).database).insert("my_workout", null, row);
        // With a total of 3 and progress 1, the row should read 3 - 1 = 2 days left.
        new AppSettings(app).setProgress(id, 1);

        MyWorkoutActivity screen = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        RecyclerView list = screen.findViewById(2131362569);
        // Measuring with unspecified specs and laying out by hand makes the RecyclerView create
        // and bind its rows; without a layout getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Morning kicks", ((TextView) list.getChildAt(0).findViewById(2131362883)).getText().toString());
        assertEquals("Days left: 2", ((TextView) list.getChildAt(0).findViewById(2131362891)).getText().toString());
    }

    @Test
    public void premiumShowsItsPlansAndBillingAnswersUnpaid() {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // The yearly plan is selected before any click. After the monthly click, the looper is
        // idled so any posted update lands before the selection is checked.
        assertTrue(premium.findViewById(R.id.yearly_plan_layout).isSelected());
        premium.findViewById(R.id.monthly_plan_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(premium.findViewById(R.id.monthly_plan_layout).isSelected());
        premium.onBackPressed();
        ShadowActivity shadow = shadowOf(premium);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default of true means this passes only if the returned intent really carries
        // PREMIUM_MEMBER as false.
        assertFalse(shadow.getResultIntent().getBooleanExtra("PREMIUM_MEMBER", true));
        assertFalse(new AppSettings(premium).isPremium());
    }

    @Test
    public void aLockedPlanStaysLockedWhenThePremiumScreenReturnsUnpaid() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        // With the voice folder present, the preview has no download to queue.
        new File(app.getFilesDir(), "audio/en/female").mkdirs();
        CategoryObject kicks = app.repository.getPlanMap().get(106);
        Intent intent = new Intent(app, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", kicks);
        bundle.putInt("DAY_NUMBER", 0);
        intent.putExtras(bundle);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // Idling lets the preview put up its unlock dialog for plan 106 under the tag
        // UnlockTraining.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment unlock = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        assertNotNull(unlock);

        unlock.getDialog().findViewById(R.id.btPremium).performClick();
        ShadowActivity.IntentForResult request = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(PremiumActivity.class.getName(), request.intent.getComponent().getClassName());
        // The preview asks for the premium screen's result with this request code, and the same
        // request is fed back below.
        assertEquals(1112, request.requestCode);

        Intent unpaid = new Intent().putExtra("PREMIUM_MEMBER", false);
        // An OK result that still says not a member must leave the unlock dialog in place, so the
        // plan stays locked.
        shadowOf(preview).receiveResult(request.intent, Activity.RESULT_OK, unpaid);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(preview.getSupportFragmentManager().findFragmentByTag("UnlockTraining"));
    }
}
