/*
 * Tests the screen shown after a finished workout: its summary numbers, the share and store links,
 * the sync toast, the rating and feedback dialogs, and HistoryItem's parcel round trip. Each test
 * builds DoneActivity through done(). It packs plan 101 from the app repository, that plan's first
 * day and a made-up history into the intent extras, then idles the main looper. setUp makes fresh
 * preference handles for each test and makes ShadowMediaPlayer report any media source with a 500
 * ms duration, so any sound the screen prepares has known media info.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import app.dialogs.FeedbackDialog;
import app.dialogs.RatingDialog;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoneScreenTest {
    FitnessApplication app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = (FitnessApplication) RuntimeEnvironment.getApplication();
        prefs = new AppSettings(app).sharedPreferences;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    DoneActivity done() {
        CategoryObject plan = app.repository.getPlanMap().get(101);
        HistoryItem history = new HistoryItem();
        history.setName("Kickboxing Beginner - Day 1");
        history.setProgramId(101);
        history.setStartTime(1_000_000L);
        // End minus start is 754,000 ms, or 754 s, which the screen shows as 12:34.
        history.setEndTime(1_000_000L + 754_000L);
        history.setCalories(93);
        history.setPassed(true);
        Bundle extras = new Bundle();
        extras.putParcelable("PLAN", plan);
        // PLAN_OBJECT is day 1 of plan 101, as PlanRepository reads it from the plan's file name.
        // Its exercise count appears on screen as 11.
        extras.putParcelable("PLAN_OBJECT", new PlanRepository(app).getPlanDays(plan.plan).get(0));
        extras.putParcelable("HISTORY", history);
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, new Intent(app, DoneActivity.class).putExtras(extras)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    static String text(DoneActivity done, int id) {
        return ((TextView) done.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryIsShownAndShareOffersTheAppLink() {
        DoneActivity done = done();
        assertEquals("Day 1 Completed", done.binding.titleText.getText().toString());
        assertEquals("11", done.binding.exerciseCountText.getText().toString());
        assertEquals("93.0", done.binding.caloriesText.getText().toString());
        assertEquals("12:34", done.binding.durationText.getText().toString());

        done.binding.shareButton.performClick();
        Intent chooser = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the package id, and the click also sets app.leavingApp.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
        assertTrue(app.leavingApp);
    }

    @Test
    public void theHistoryHandedToTheDoneScreenKeepsItsDayThroughAParcel() {
        HistoryItem history = new HistoryItem();
        // Writes, rewinds to position 0, then reads, as a trip across processes would. Both the
        // date and the day index must survive.
        history.setDate(20_000L);
        history.setDayIndex(3);
        Parcel parcel = Parcel.obtain();
        history.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        HistoryItem copy = HistoryItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(20_000L, copy.getDate());
        assertEquals(3, copy.getDayIndex());
    }

    @Test
    public void healthConnectSyncReportsTheProviderUnavailable() {
        // commit writes synchronously, so the activity sees the flag when it starts.
        prefs.edit().putBoolean("SYNC_GOOGLE_FIT", true).commit();
        done();
        assertEquals("sdk UNAVAILABLE", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lowStarsAskForFeedbackAndHighStarsOpenTheStore() {
        // OPEN_COUNT 4 with IS_SHOW_RATE true is the state in which this screen shows the rating
        // dialog tagged rate.
        prefs.edit().putInt("OPEN_COUNT", 4).putBoolean("IS_SHOW_RATE", true).commit();
        DoneActivity done = done();
        RatingDialog rating = (RatingDialog) done.getSupportFragmentManager().findFragmentByTag("rate");
        // With three stars, the first button leads to the feedback dialog instead of the store,
        // and IS_RATED stays false.
        rating.stars = 3;
        rating.binding.firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackDialog feedback = (FeedbackDialog) done.getSupportFragmentManager().findFragmentByTag("feedback");
        assertNotNull(feedback);
        ((EditText) feedback.binding.secondView).setText("More kicks");
        ((android.view.View) feedback.binding.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(done.getSupportFragmentManager().findFragmentByTag("feedback"));
        assertTrue(!prefs.getBoolean("IS_RATED", false));

        // A second screen shows the rating dialog again because IS_RATED is still false. Without
        // stars set, the first button opens the store page and sets IS_RATED.
        done = done();
        rating = (RatingDialog) done.getSupportFragmentManager().findFragmentByTag("rate");
        rating.binding.firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(done).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("IS_RATED", false));
    }
}
