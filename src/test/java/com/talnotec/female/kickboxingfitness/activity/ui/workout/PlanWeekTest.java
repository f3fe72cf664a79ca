/*
 * Robolectric tests of the week screen for plan 101 and the paths out of it. setUp reads that plan
 * from the app's repository, and each test writes progress or membership to AppSettings before
 * openWeek starts WeekActivity with the plan as its extra. The header, week rows and start button
 * then reflect what was saved. Small helpers read a label, find the first NumberPicker in a
 * dialog, pop the latest started intent and find a home-tab row by title. The tests cover opening
 * the preview, rest and premium screens, the member's day picker, restart, and what skipping a
 * rest day records.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.RestTimeActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.WeekAdapter;
import app.adapter.WeekViewHolder;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlanWeekTest {
    /**
     * Settings of this test's application; each test writes the progress or membership it needs
     * before opening the screen.
     */
    private AppSettings prefs;
    /**
     * Plan 101 from the repository's map, read in setUp before every test.
     */
    private CategoryObject beginner;

    @Before
    public void setUp() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        prefs = new AppSettings(app);
        beginner = app.repository.getPlanMap().get(101);
        // The voice pack is there, so the preview queues no download.
        new File(app.getFilesDir(), "audio/en/female").mkdirs();
    }

    /** The extras ItemClickListener (and the home tab's rows) put for a plan of type 1. */
    private ActivityController<WeekActivity> openWeek() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", beginner);
        intent.putExtras(bundle);
        // setup() runs the activity through create, start and resume, so the screen has read the
        // saved progress before a test looks at it.
        return Robolectric.buildActivity(WeekActivity.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of a view tree for the first NumberPicker; returns null when the tree
     * holds none.
     */
    private static NumberPicker picker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Takes the most recent started intent off Robolectric's list, so repeated calls walk back
     * through earlier ones, and gives null when none is left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Only rows already laid out are searched, so the list must be measured and laid out first. An
     * unknown title fails with that title as the message.
     */
    private static View homeRow(RecyclerView plans, String name) {
        for (int i = 0; i < plans.getChildCount(); i++) {
            TextView title = plans.getChildAt(i).findViewById(2131362890);
            if (title != null && name.contentEquals(title.getText())) {
                // The click goes to a view inside the matched row, not the row itself.
                return plans.getChildAt(i).findViewById(2131362031);
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void theHomeTabOpensPlansAndMyWorkouts() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        // Idle so any work posted while the activity starts has run before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView plans = main.findViewById(R.id.rc_plan);
        plans.measure(0, 0);
        // Laid out at its own measured height so every home row exists as a child for homeRow to
        // find.
        plans.layout(0, 0, 1080, plans.getMeasuredHeight());

        homeRow(plans, "Kickboxing Beginner").performClick();
        Intent week = next(main);
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        // A multi-week plan opens the week screen, with the plan itself as the PLAN extra.
        assertEquals(101, ((CategoryObject) week.getParcelableExtra("PLAN")).id);

        homeRow(plans, "Quick Cardio Kickboxing").performClick();
        Intent day = next(main);
        assertEquals(PreviewActivity.class.getName(), day.getComponent().getClassName());
        // This row's plan skips the week screen and opens the preview directly at day index 0.
        assertEquals(0, day.getIntExtra("DAY_NUMBER", -1));

        main.findViewById(R.id.btn_custom_workout).performClick();
        // ButterKnife's click debounce is static: its re-enable must run before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // The custom-workout button opens the saved-workouts screen.
        assertEquals(MyWorkoutActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void openPlanShowsItsWeeksAndProgress() {
        // Ten days done out of the plan's 28 gives 28 - 10 = 18 days left in the header.
        prefs.setProgress(101, 10);
        WeekActivity week = openWeek().get();
        assertEquals("KICKBOXING BEGINNER", week.getTitle().toString());
        assertEquals("18 days left", text(week, 2131362891));
        RecyclerView days = week.findViewById(2131362581);
        // 28 days make four rows of seven, one per week.
        assertEquals(4, days.getAdapter().getItemCount());
    }

    @Test
    public void weekRowsNumberTheirDaysAndMarkOnlyTheWeeksReached() {
        // Progress 13 means days 1 to 13 are done and day 14, the last of week two, is next.
        prefs.setProgress(101, 13);
        WeekActivity week = openWeek().get();
        RecyclerView days = week.findViewById(2131362581);
        days.measure(0, 0);
        days.layout(0, 0, 1080, 1920);
        // Adapter position 1 is week two (days 8 to 14) and position 2 is week three (days 15 to
        // 21).
        WeekViewHolder second = (WeekViewHolder) days.findViewHolderForAdapterPosition(1);
        WeekViewHolder third = (WeekViewHolder) days.findViewHolderForAdapterPosition(2);
        // Day 14 is next: a done day shows no number, the others show their own.
        assertEquals("", ((TextView) second.itemView.findViewById(2131362062)).getText().toString());
        // Week two's last cell carries 14, the day that is next.
        assertEquals("14", ((TextView) second.itemView.findViewById(2131362068)).getText().toString());
        assertEquals("15", ((TextView) third.itemView.findViewById(2131362062)).getText().toString());
        // Week two is reached and shows the checked icon; week three is not and shows the
        // unchecked one.
        assertEquals(R.drawable.ic_day_checked, shadowOf(second.statusIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_day_unchecked, shadowOf(third.statusIcon.getDrawable()).getCreatedFromResId());

        // A holder that showed a plan's last, part-filled week shows a full week again.
        WeekAdapter adapter = (WeekAdapter) days.getAdapter();
        // A fresh holder bound by hand, apart from the list, so its visibility comes only from the
        // binds below.
        WeekViewHolder holder = (WeekViewHolder) adapter.onCreateViewHolder(days, 0);
        // With 10 days in total, week two at position 1 holds only days 8 to 10, so the cells past
        // the end are hidden.
        adapter.totalDays = 10;
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(2131362068).getVisibility());
        // Rebinding the same holder to a full week of 28 days checks that each bind makes every
        // cell, icon and divider visible again rather than keeping what an earlier bind hid.
        adapter.totalDays = 28;
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(2131362068).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(2131362312).getVisibility());
        assertEquals(View.VISIBLE, holder.dayIcon.getVisibility());
        assertEquals(View.VISIBLE, holder.dayDivider.getVisibility());
    }

    @Test
    public void startOpensTheNextDaysPreview() {
        // With one day done, the start button opens the preview for day index 1.
        prefs.setProgress(101, 1);
        WeekActivity week = openWeek().get();
        week.findViewById(2131361962).performClick();
        Intent started = next(week);
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        // DAY_NUMBER is zero-based, so index 1 appears below as Day 2.
        assertEquals(1, started.getIntExtra("DAY_NUMBER", -1));

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView steps = preview.findViewById(R.id.rc_exercise);
        // The day has 11 steps; the list and the count label agree.
        assertEquals(11, steps.getAdapter().getItemCount());
        assertEquals("11", text(preview, R.id.tv_count));
        assertEquals("Day 2", text(preview, R.id.tv_level));
        // The duration label is minutes and two-digit seconds, with an optional leading space; the
        // kcal total only has to be positive.
        assertTrue(text(preview, R.id.tv_time).matches(" ?\\d+:\\d\\d"));
        assertTrue(Integer.parseInt(text(preview, R.id.tv_kcal)) > 0);
    }

    @Test
    public void aLaterDayIsForPremiumMembers() {
        // No membership and no saved progress, so only day 1 is open.
        WeekActivity week = openWeek().get();
        RecyclerView days = week.findViewById(2131362581);
        days.measure(0, 0);
        days.layout(0, 0, 1080, 1920);
        // Day 4 of week 1, while day 1 is next
        days.getChildAt(0).findViewById(2131362065).performClick();
        assertEquals(PremiumActivity.class.getName(), next(week).getComponent().getClassName());
        // The menu's start goes to the premium screen as well, and neither path changes the saved
        // progress.
        shadowOf(week).clickMenuItem(R.id.menu_start);
        assertEquals(PremiumActivity.class.getName(), next(week).getComponent().getClassName());
        assertEquals(0, prefs.getProgress(101));
    }

    @Test
    public void aMemberStartsAnyDay() {
        // A member can open any day: the fourth cell of week one starts day index 3.
        prefs.setPremium(true);
        WeekActivity week = openWeek().get();
        RecyclerView days = week.findViewById(2131362581);
        days.measure(0, 0);
        days.layout(0, 0, 1080, 1920);
        days.getChildAt(0).findViewById(2131362065).performClick();
        assertEquals(3, next(week).getIntExtra("DAY_NUMBER", -1));

        // For a member, the menu's start opens a picker dialog. Picking 10 and confirming stores
        // 10 as the progress, and the header then reads 28 - 10 = 18.
        shadowOf(week).clickMenuItem(R.id.menu_start);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = picker(dialog.getWindow().getDecorView());
        picker.setValue(10);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, prefs.getProgress(101));
        assertEquals("18 days left", text(week, 2131362891));
    }

    @Test
    public void aMemberPickingADayOfAPlanWithNoDaysIsTold() {
        prefs.setPremium(true);
        // With a plan file name that cannot be found, the plan has no days, and the menu's start
        // only shows a toast.
        beginner.plan = "no_such_plan";
        WeekActivity week = openWeek().get();
        shadowOf(week).clickMenuItem(R.id.menu_start);
        assertEquals("No Workout!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skippingARestDayRecordsItAndReopeningShowsIt() {
        // Day index 2 is a rest day in this plan, so start opens the rest screen instead of the
        // preview.
        prefs.setProgress(101, 2);
        WeekActivity week = openWeek().get();
        week.findViewById(2131361962).performClick();
        Intent started = next(week);
        assertEquals(RestTimeActivity.class.getName(), started.getComponent().getClassName());

        RestTimeActivity rest = Robolectric.buildActivity(RestTimeActivity.class, started).setup().get();
        // Skipping finishes the rest screen and moves the progress from 2 to 3, which a freshly
        // opened week screen shows as 28 - 3 = 25 days left.
        rest.findViewById(R.id.btn_skip).performClick();
        assertTrue(rest.isFinishing());
        assertEquals(3, prefs.getProgress(101));
        assertEquals("25 days left", text(openWeek().get(), 2131362891));
    }

    @Test
    public void restartClearsTheProgress() {
        prefs.setProgress(101, 5);
        WeekActivity week = openWeek().get();
        // Restart asks for confirmation; confirming sets progress back to 0 and the header to the
        // full 28 days.
        shadowOf(week).clickMenuItem(R.id.menu_restart);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getProgress(101));
        assertEquals("28 days left", text(week, 2131362891));
    }

    @Test
    public void aFinishedPlanOffersTheRestartOnOpen() {
        // Progress equal to the plan's 28 days means the plan is done, so just opening the screen
        // shows the restart dialog.
        prefs.setProgress(101, 28);
        openWeek();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void skippingAnEarlierRestDayKeepsTheProgress() {
        prefs.setProgress(101, 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestTimeActivity.class);
        // Day index 2 lies behind the saved progress of 5, so skipping it leaves the progress at
        // 5.
        intent.putExtra("PLAN", beginner).putExtra("DAY_NUMBER", 2);
        RestTimeActivity rest = Robolectric.buildActivity(RestTimeActivity.class, intent).setup().get();
        rest.findViewById(R.id.btn_skip).performClick();
        assertEquals(5, prefs.getProgress(101));
    }
}
