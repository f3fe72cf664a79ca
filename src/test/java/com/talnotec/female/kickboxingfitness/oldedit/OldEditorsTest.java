/*
 * Drives the older plan screens under Robolectric the way a user would. Each test builds an
 * activity from an intent and runs the paused main looper. Where rows are needed, it lays out a
 * RecyclerView so view holders exist. It then clicks rows, buttons and menu items and checks the
 * next started intent, the shown text, stored preferences or the JSON written to the app's files
 * directory. Plans reach the week and preview screens through planIntent, and one screen's result
 * is handed to another by feeding its result intent into that screen's receiveResult. The
 * application field is set and the ButterKnife click switch is turned on before each test, and the
 * switch is turned on again after each.
 */
package com.talnotec.female.kickboxingfitness.oldedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.CustomMyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.ExerciseDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.GuideWorkout;
import com.talnotec.female.kickboxingfitness.activity.MyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.PreviewActivity;
import com.talnotec.female.kickboxingfitness.activity.SelectExerciseActivity;
import com.talnotec.female.kickboxingfitness.activity.SetGoalActivity;
import com.talnotec.female.kickboxingfitness.activity.WeekActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.activity.WorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.DoneActivity;
import com.talnotec.female.kickboxingfitness.customui.DialogEditWorkout;
import com.talnotec.female.kickboxingfitness.fragment.WeekGoalFragment;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.dialogs.UnlockTrainingDialog;
import butterknife.internal.DebouncingOnClickListener;

/** The older week, day preview, exercise picker and detail, goal and guide screens. */
@RunWith(RobolectricTestRunner.class)
public class OldEditorsTest {
    /**
     * The running application, cast so the tests can reach its repository of plans and exercises
     * and its files directory.
     */
    private FitnessApplication app;

    @Before
    public void setUp() {
        app = (FitnessApplication) RuntimeEnvironment.getApplication();
        // Turning the switch on here as well means the first test starts with clicks enabled,
        // whatever ran before it.
        enableClicks();
    }

    // ButterKnife's debounced clicks wait for a main-loop post that a test's end drops, which
    // would leave the next test's clicks ignored.
    @After
    public void enableClicks() {
        // The switch is set through reflection; true lets the very next click through instead of
        // dropping it as a repeat.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Runs every task already queued on the paused main looper, so posted fragment transactions,
     * adapter updates and click re-enables are done before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView only creates view holders during layout, so findViewHolderForAdapterPosition
     * returns null until this runs. The list is measured exactly 1080 px wide and at most 4000 px
     * tall, then laid out at its measured height, so rows that fit in that height are bound.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * setup() takes the activity through create, start and resume, and idle then runs whatever
     * those callbacks posted.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** A plan as the old main screen's plan list hands it on (parcelled): PLAN, and DAY_NUMBER. */
    private Intent planIntent(Class<?> screen, int planId, int day) {
        // Writes the repository's plan to a Parcel and reads it back through CREATOR, so the
        // screen gets a new object built from the parcel rather than the repository's instance.
        Intent intent = new Intent(app, screen);
        Bundle bundle = new Bundle();
        Parcel parcel = Parcel.obtain();
        app.repository.getPlanMap().get(planId).writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without this the read would begin after the written
        // data.
        parcel.setDataPosition(0);
        bundle.putParcelable("PLAN", CategoryObject.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        bundle.putInt("DAY_NUMBER", day);
        intent.putExtras(bundle);
        return intent;
    }

    @Test
    public void weekShowsDaysAndOpensADay() {
        // One day done out of the plan's 28 is why the header expects 27 days left (28 − 1).
        new AppSettings(app).setProgress(101, 1);
        WeekActivity week = start(WeekActivity.class, planIntent(WeekActivity.class, 101, 0));
        assertEquals("27 " + week.getString(R.string.txt_day_left), ((TextView) week.findViewById(R.id.txt_plan_progress)).getText().toString());
        RecyclerView weeks = laidOut(week, R.id.rc_week);
        // Four week rows, seven days each, for the 28-day plan.
        assertEquals(4, weeks.getAdapter().getItemCount());

        // A later day is for premium members only; Go opens the next day's preview.
        weeks.findViewHolderForAdapterPosition(0).itemView.findViewById(2131362065).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(week).getNextStartedActivity().getComponent().getClassName());
        // Lets the debounced listener's posted re-enable run, so the Go click below is not
        // swallowed.
        idle();
        week.findViewById(R.id.btn_goto).performClick();
        Intent day = shadowOf(week).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), day.getComponent().getClassName());
        // DAY_NUMBER 1 is the day after the single day recorded as done.
        assertEquals(1, day.getIntExtra("DAY_NUMBER", -1));
    }

    @Test
    public void previewEditsReordersAndSavesADay() throws Exception {
        PreviewActivity preview = start(PreviewActivity.class, planIntent(PreviewActivity.class, 101, 0));
        // Holds the screen's own list of the day's steps, so later edits by the dialog and the
        // drag show up through it without rereading.
        ArrayList<WorkoutDay.DayExercise> steps = preview.workoutSession.days.get(0).exercises;
        int first = steps.get(0).actionId;
        int second = steps.get(1).actionId;
        // Day 0 of plan 101 starts with 11 exercises.
        assertEquals("11", preview.mTotal.getText().toString());

        // The save item is clicked once before editing and again after the edits; the file is only
        // read after the second click.
        shadowOf(preview).clickMenuItem(R.id.action_save);
        RecyclerView list = laidOut(preview, R.id.rc_demo);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lets the dialog's fragment transaction commit so findFragmentByTag can find it under
        // "EditWorkout".
        idle();
        DialogEditWorkout editor = (DialogEditWorkout) preview.getSupportFragmentManager().findFragmentByTag("EditWorkout");
        ((NumberPicker) editor.requireView().findViewById(R.id.npk_exercise_time)).setValue(45);
        editor.requireView().findViewById(R.id.btn_save).performClick();
        idle();
        // The dialog's save wrote 45 into the first step, seen here through the held list.
        assertEquals(45, steps.get(0).time);

        // The drag callback is read from ItemTouchHelper's mCallback field by reflection, and
        // onMove is called directly to swap rows 0 and 1 without touch events. After the swap, the
        // step edited to 45 seconds sits at index 1.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(preview.itemTouchHelper, "mCallback");
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        shadowOf(preview).clickMenuItem(R.id.action_save);

        // The saved file is a JSON array of days, each holding an exercises array. Day 0 must now
        // start with the former second exercise, followed by the edited one with time 45.
        JSONArray saved = new JSONArray(new String(Files.readAllBytes(new File(app.getFilesDir(), "beginner.json").toPath())));
        assertEquals(second, saved.getJSONObject(0).getJSONArray("exercises").getJSONObject(0).getInt("actionId"));
        assertEquals(first, saved.getJSONObject(0).getJSONArray("exercises").getJSONObject(1).getInt("actionId"));
        assertEquals(45, saved.getJSONObject(0).getJSONArray("exercises").getJSONObject(1).getInt("time"));

        // GO plays the day as edited in the older player and records it as day 1.
        new AppSettings(app).preferences.edit().putBoolean("MUSIC_ON", false).commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        preview.findViewById(R.id.btn_goto).performClick();
        WorkoutActivity player = start(WorkoutActivity.class, shadowOf(preview).getNextStartedActivity());
        View page = player.findViewById(R.id.content_workout);
        // The player's first page shows the exercise that the drag moved to the front.
        assertEquals(app.repository.getExercises().get(second).name, ((TextView) page.findViewById(R.id.txt_exercise_name)).getText().toString());
        assertEquals("Next 1/11", ((TextView) page.findViewById(R.id.txt_workout_count)).getText().toString());
        // Each round taps skip and then next, running the looper after each tap. Eleven rounds
        // step through all 11 exercises, after which the player starts the results screen.
        for (int i = 0; i < 11; i++) {
            if (i == 1) {
                // On the second round the shown count is that of the step edited to 45 seconds, so
                // the edit reached the player.
                assertEquals("x45s", ((TextView) player.findViewById(R.id.txt_exercise_count)).getText().toString());
            }
            player.findViewById(R.id.txt_skip).performClick();
            idle();
            player.findViewById(R.id.img_next).performClick();
            idle();
        }
        DoneActivity results = start(DoneActivity.class, shadowOf(player).getNextStartedActivity());
        // The day shown is the zero-based day index plus one, so day 0 reads as Day 1.
        assertEquals(preview.workoutPlan.name + " · Day 1 completed", results.txtCompleted.getText().toString());
        assertEquals(1, new AppSettings(app).getProgress(101));
    }

    @Test
    public void exercisesArePickedIntoTheDayAndADemoOpens() {
        PreviewActivity preview = start(PreviewActivity.class, planIntent(PreviewActivity.class, 101, 0));
        // The add item starts the picker for a result with request code 1010.
        shadowOf(preview).clickMenuItem(R.id.action_save);
        shadowOf(preview).clickMenuItem(R.id.action_add);
        ShadowActivity.IntentForResult request = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(1010, request.requestCode);

        SelectExerciseActivity picker = start(SelectExerciseActivity.class, request.intent);
        RecyclerView rows = laidOut(picker, R.id.rc_select_exercise);
        ArrayList<Integer> picked = new ArrayList<>();
        // Walks the picker's rows from the top and clicks only those whose premium field is 0,
        // stopping once two have been picked. The ids are kept in click order.
        for (int i = 0; picked.size() < 2; i++) {
            ExerciseObject exercise = (ExerciseObject) picker.adapter.exercises.get(i);
            if (exercise.premium == 0) {
                rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.container).performClick();
                idle();
                picked.add(exercise.id);
            }
        }
        // The title counts the current picks: 2 followed by the exercise label.
        assertEquals("2 " + picker.getString(R.string.txt_exercise), picker.getSupportActionBar().getTitle().toString());
        idle();

        // Row 0's detail icon starts ExerciseDetailActivity with the exercise parcelled under
        // "ExerciseObject"; the detail screen must show that exercise's name and description.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_detail).performClick();
        Intent demo = shadowOf(picker).getNextStartedActivity();
        ExerciseDetailActivity detail = start(ExerciseDetailActivity.class, demo);
        ExerciseObject shown = demo.getParcelableExtra("ExerciseObject");
        assertEquals(shown.name, detail.mExerciseName.getText().toString());
        assertEquals(shown.description, detail.mExerciseDescription.getText().toString());

        picker.onBackPressed();
        // Going back sets the picker's result with the picked ids, in click order, under
        // ADD_ACTIONS.
        assertEquals(picked, shadowOf(picker).getResultIntent().getIntegerArrayListExtra("ADD_ACTIONS"));
        // Feeding that result to the preview appends both picks to day 0: 11 + 2 = 13 steps, with
        // the second pick last at index 12.
        shadowOf(preview).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ArrayList<WorkoutDay.DayExercise> steps = preview.workoutSession.days.get(0).exercises;
        assertEquals(13, steps.size());
        assertEquals((int) picked.get(1), steps.get(12).actionId);
    }

    @Test
    public void lockedDayStaysLocked() {
        // Opening day 0 of plan 106 shows the UnlockTraining dialog at once.
        PreviewActivity preview = start(PreviewActivity.class, planIntent(PreviewActivity.class, 106, 0));
        UnlockTrainingDialog unlock = (UnlockTrainingDialog) preview.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        assertNotNull(unlock);
        // The rewarded ad never loads, so watching one unlocks nothing.
        assertNull(preview.rewardedAd);
        unlock.requireView().findViewById(R.id.btnWatchAd).performClick();
        idle();
        // With no rewarded ad loaded, the watch button only shows a toast and the dialog stays.
        assertEquals("No ads to show!", ShadowToast.getTextOfLatestToast());
        assertNotNull(preview.getSupportFragmentManager().findFragmentByTag("UnlockTraining"));
        unlock.requireView().findViewById(R.id.btPremium).performClick();
        ShadowActivity.IntentForResult premium = shadowOf(preview).getNextStartedActivityForResult();
        // The premium button starts the premium screen for a result with request code 1112.
        assertEquals(1112, premium.requestCode);
        // Back from the premium screen unpaid: still locked.
        shadowOf(preview).receiveResult(premium.intent, Activity.RESULT_OK, new Intent().putExtra("PREMIUM_MEMBER", false));
        idle();
        assertNotNull(preview.getSupportFragmentManager().findFragmentByTag("UnlockTraining"));
        // Closing the dialog finishes the preview itself.
        unlock.requireView().findViewById(R.id.btClose).performClick();
        assertTrue(preview.isFinishing());
    }

    /** Waits for the week's history query (Room answers off the main thread): done/goal. */
    private static void waitForGoal(TextView text, String goal) throws InterruptedException {
        // Polls at most 50 times, sleeping 100 ms and then running the looper each time, so it
        // gives up after about five seconds. The assertion message carries the text actually
        // shown.
        for (int i = 0; i < 50 && !text.getText().toString().endsWith(goal); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(text.getText().toString(), text.getText().toString().endsWith(goal));
    }

    @Test
    public void goalIsSetFromTheWeekGoal() throws Exception {
        // A bare AppCompatActivity hosts the fragment, and commitNow adds it synchronously so its
        // views exist right away.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeekGoalFragment weekGoal = new WeekGoalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, weekGoal).commitNow();
        idle();
        // The goal reads /5 before any goal has been saved.
        waitForGoal(weekGoal.tvGoalProgress, "/5");
        // The week row has one cell for each of the seven days.
        assertEquals(7, weekGoal.rcWeekGoal.getAdapter().getItemCount());

        weekGoal.requireView().findViewById(R.id.txt_set_goal).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SetGoalActivity.class.getName(), request.intent.getComponent().getClassName());
        SetGoalActivity goal = start(SetGoalActivity.class, request.intent);
        NumberPicker picker = goal.findViewById(R.id.npkWeekGoal);
        // NumberPicker.setValue does not call the change listener, so the listener is read from
        // the picker by reflection and called by hand with old value 5 and new value 3.
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(picker, "mOnValueChangeListener");
        picker.setValue(3);
        listener.onValueChange(picker, 5, 3);
        Spinner firstDay = goal.findViewById(R.id.spFirstDayOfWeek);
        // The spinner's selection listener is likewise called directly, for position 2, which is
        // stored as FIRST_DAY_OF_WEEK 2.
        firstDay.getOnItemSelectedListener().onItemSelected(firstDay, null, 2, 2);
        goal.findViewById(R.id.btn_save).performClick();
        AppSettings prefs = new AppSettings(app);
        assertEquals(3, prefs.sharedPreferences.getInt("GOAL_OF_WEEK", 0));
        assertEquals(2, prefs.sharedPreferences.getInt("FIRST_DAY_OF_WEEK", 0));

        // Hands the goal screen's result back to the host, after which the fragment's progress
        // text must end in /3.
        shadowOf(host).receiveResult(request.intent, shadowOf(goal).getResultCode(), shadowOf(goal).getResultIntent());
        waitForGoal(weekGoal.tvGoalProgress, "/3");
    }

    @Test
    public void theWeekGoalShowsTheWeekThatHoldsToday() {
        // A first day later in the week than today (or Saturday on a Saturday).
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
        new AppSettings(app).sharedPreferences.edit().putInt("FIRST_DAY_OF_WEEK", today == 7 ? 1 : 6).commit();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeekGoalFragment weekGoal = new WeekGoalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, weekGoal).commitNow();
        // The selected cell's subtitle is the day of the month, so it must equal today's date
        // formatted as "dd" in the default locale.
        String day = new java.text.SimpleDateFormat("dd", java.util.Locale.getDefault()).format(new java.util.Date());
        assertEquals(day, weekGoal.weekAdapter.subtitles.get(weekGoal.weekAdapter.selectedIndex));
    }

    @Test
    public void guidesAreListed() {
        GuideWorkout guides = start(GuideWorkout.class, new Intent(app, GuideWorkout.class));
        RecyclerView list = laidOut(guides, R.id.rc_guide);
        // Five guides are listed, with "Fighting stance" first.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Fighting stance", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_guide_title)).getText().toString());
        // A row that held a guide without a picture shows the next one's picture.
        GuideWorkout.GuideAdapter adapter = (GuideWorkout.GuideAdapter) list.getAdapter();
        // Builds a row by hand and binds it first to guide 1 with an empty image, then to guide 0.
        // The check is that the image view is visible again after the second bind.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        String image = adapter.guides.get(1).image;
        // Guide 1's image is blanked only for the first bind and restored at once, because the
        // adapter's list is the one the screen shows.
        adapter.guides.get(1).image = "";
        adapter.onBindViewHolder(row, 1);
        adapter.guides.get(1).image = image;
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.img_guide_demo).getVisibility());
    }

    @Test
    public void workoutIsCreatedEditedAndSaved() throws Exception {
        MyWorkoutActivity workouts = start(MyWorkoutActivity.class, new Intent(app, MyWorkoutActivity.class));
        workouts.findViewById(R.id.fb_add).performClick();
        idle();
        AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edt_my_workout_name)).setText("Evening");
        ((NumberPicker) create.findViewById(R.id.npk_reps_number)).setValue(3);
        // Confirming adds one row to the list and starts the workout's editor with its CUSTOM_ID.
        create.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, laidOut(workouts, R.id.rc_my_workout).getAdapter().getItemCount());
        Intent editIntent = shadowOf(workouts).getNextStartedActivity();
        int id = editIntent.getIntExtra("CUSTOM_ID", 0);

        CustomMyWorkoutActivity editor = start(CustomMyWorkoutActivity.class, editIntent);
        RecyclerView days = laidOut(editor, R.id.rc_custom_workout);
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SelectExerciseActivity.class.getName(), pick.intent.getComponent().getClassName());
        Intent picked = new Intent();
        // Answers the picker request as if exercise ids 0 and 13 had been chosen.
        picked.putIntegerArrayListExtra("ADD_ACTIONS", new ArrayList<>(java.util.Arrays.asList(0, 13)));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The list is laid out again because the result changed its rows.
        days = laidOut(editor, R.id.rc_custom_workout);
        // Adapter position 2 holds the step that the file later shows at index 1 of each day, the
        // one with id 13.
        days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cardView).performClick();
        idle();
        DialogEditWorkout step = (DialogEditWorkout) editor.getSupportFragmentManager().findFragmentByTag("EditWorkout");
        ((NumberPicker) step.requireView().findViewById(R.id.npk_exercise_time)).setValue(50);
        step.requireView().findViewById(R.id.btn_save).performClick();
        // Copy to all spreads the edited day to every day before save writes
        // custom_plan_<id>.json. That is why all three days hold id 13 with 50 seconds.
        shadowOf(editor).clickMenuItem(R.id.action_copy_to_all);
        shadowOf(editor).clickMenuItem(R.id.action_save);

        JSONArray saved = new JSONArray(new String(Files.readAllBytes(new File(app.getFilesDir(), "custom_plan_" + id + ".json").toPath())));
        assertEquals(3, saved.length());
        for (int day = 0; day < 3; day++) {
            JSONArray steps = saved.getJSONObject(day).getJSONArray("exercises");
            assertEquals(13, steps.getJSONObject(1).getInt("actionId"));
            assertEquals(50, steps.getJSONObject(1).getInt("time"));
        }

        // Back on the list the workout opens its week.
        idle();
        // Tapping the saved workout's row opens its week.
        laidOut(workouts, R.id.rc_my_workout).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        assertEquals(WeekActivity.class.getName(), shadowOf(workouts).getNextStartedActivity().getComponent().getClassName());
    }
}
