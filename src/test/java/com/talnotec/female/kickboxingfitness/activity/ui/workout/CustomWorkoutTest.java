/*
 * Drives the custom workout screens through Robolectric: the list of saved workouts, the create
 * dialog, the plan editor and the hand-off to the exercise picker. A workout is kept in two places
 * that the tests check together. One is a my_workout row in the SQLite database reached through
 * DatabaseHelper. The other is a JSON plan file named custom_plan_<id>.json in the app's files
 * directory. A test either creates a workout through the dialog or writes both parts with saved.
 * It then builds the activity, lays out its RecyclerView so rows exist, clicks views inside those
 * rows, and idles the main looper before checking the results.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.dialogs.ValuePickerDialog;

/** My workouts: create one, edit its days, steps and durations, open and delete it. */
@RunWith(RobolectricTestRunner.class)
public class CustomWorkoutTest {

    /**
     * Runs everything already queued on the main looper. Tests call it after clicks whose effects
     * are posted rather than run at once.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FitnessApplication app() {
        return (FitnessApplication) RuntimeEnvironment.getApplication();
    }

    /** A saved custom workout of the given days (JSON), as the create dialog leaves it. */
    private static int saved(String name, int days, String json) {
        ContentValues row = new ContentValues();
        row.put("name", name);
        row.put("total", days);
        row.put("type", 3);
        int id = (int) ((SQLiteDatabase) DatabaseHelper.getInstance(app()).database).insert("my_workout", null, row);
        row.clear();
        row.put("plan", "custom_plan_" + id + ".json");
        ((SQLiteDatabase) DatabaseHelper.getInstance(app()).database).update("my_workout", row, "id = ?", new String[]{"" + id});
        app().repository.savePlan("custom_plan_" + id + ".json", json);
        return id;
    }

    /**
     * Reads the plan file back from getFilesDir as text in the platform's default charset.
     */
    private static String planFile(String name) throws java.io.IOException {
        return new String(java.nio.file.Files.readAllBytes(new java.io.File(app().getFilesDir(), name).toPath()));
    }

    /**
     * Measures at 1080 px wide and at most 20000 px high, then lays out at the measured height.
     * Every row within that height gets a view holder.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Lays the list out again on each call, so the rows reflect the latest adapter changes before
     * the holder at position is looked up.
     */
    private static View row(Activity activity, int listId, int position, int viewId) {
        return laidOut(activity, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void aNewWorkoutIsNamedSavedAndOpenedForEditing() throws Exception {
        MyWorkoutActivity workouts = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        // The click shows the create dialog, which is then fetched as the latest dialog.
        workouts.findViewById(2131362151).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker days = dialog.findViewById(R.id.npk_reps_number);
        assertEquals(28, days.getValue());
        days.setValue(3);

        // Without a name nothing is saved and the dialog stays.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(0, DatabaseHelper.getInstance(workouts).getWorkouts().size());

        ((EditText) dialog.findViewById(R.id.edt_my_workout_name)).setText("Evening rounds");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        CategoryObject created = DatabaseHelper.getInstance(workouts).getWorkouts().get(0);
        assertEquals("Evening rounds", created.name);
        assertEquals(3, created.total);
        assertEquals("custom_plan_" + created.id + ".json", created.plan);
        // The generated plan has one entry per chosen day. Here day 1 gets 9 exercises, day 2 gets
        // 8 and day 3 gets none, which is what the test pins for a three-day workout.
        JSONArray plan = new JSONArray(planFile(created.plan));
        assertEquals(3, plan.length());
        assertEquals(9, plan.getJSONObject(0).getJSONArray("exercises").length());
        assertEquals(8, plan.getJSONObject(1).getJSONArray("exercises").length());
        assertEquals(0, plan.getJSONObject(2).getJSONArray("exercises").length());

        // Saving also starts the editor with the new id, and the list now shows the one workout.
        Intent editor = shadowOf(workouts).getNextStartedActivity();
        assertEquals(CustomMyWorkoutActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(created.id, editor.getIntExtra("CUSTOM_ID", -1));
        assertEquals(1, laidOut(workouts, 2131362569).getAdapter().getItemCount());
    }

    @Test
    public void thePlanEditorChangesDaysStepsAndSeconds() throws Exception {
        // Day 1 holds action ids 0 (Jab) and 13 (Front Kick) at 30 seconds each. Day 2 is empty.
        int id = saved("Two days", 2, "[{\"name\":\"Day 1\",\"exercises\":[{\"actionId\":0,\"time\":30},{\"actionId\":13,\"time\":30}]},"
                + "{\"name\":\"Day 2\",\"exercises\":[]}]");
        Intent intent = new Intent(app(), CustomMyWorkoutActivity.class).putExtra("CUSTOM_ID", id);
        CustomMyWorkoutActivity editor = Robolectric.buildActivity(CustomMyWorkoutActivity.class, intent).setup().get();
        idle();
        int list = 2131362552;
        // Flat rows: day 1, Jab, Front Kick, day 2.
        assertEquals(4, laidOut(editor, list).getAdapter().getItemCount());
        assertEquals("Jab", ((TextView) row(editor, list, 1, R.id.ex_name)).getText().toString());

        // A step's seconds, through the step editor.
        row(editor, list, 1, R.id.cardView).performClick();
        idle();
        ValuePickerDialog seconds = (ValuePickerDialog) editor.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        NumberPicker picker = seconds.getView().findViewById(R.id.picker_02ad);
        picker.setValue(90);
        // NumberPicker.setValue does not call the change listener, so the test calls it by hand
        // with the old value 30 and the new value 90.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 30, 90);
        seconds.getView().findViewById(R.id.second_button_00af).performClick();
        idle();
        // getStep(0, 0) is still day 1's first step, Jab, so its seconds went from 30 to 90 and
        // its row now shows 90s.
        assertEquals(90, editor.groups.getStep(0, 0).seconds);
        assertEquals("90s", ((TextView) row(editor, list, 1, R.id.reps)).getText().toString());

        // Jab dragged by its handle below Front Kick (no looper runs while the finger moves: the
        // drag's auto scroll posts itself for every frame).
        RecyclerView rows = laidOut(editor, list);
        // The touch point is the handle's centre, taken as the row's offset plus the handle's
        // offset.
        View jab = rows.findViewHolderForAdapterPosition(1).itemView;
        View handle = jab.findViewById(R.id.move_action);
        float x = jab.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = jab.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // After the down event the finger moves 20 px, then to half and to 0.8 of a row's height
        // lower, far enough to pass the next row.
        float[] path = {y, y + 20, y + jab.getHeight() * 0.5f, y + jab.getHeight() * 0.8f};
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i < path.length; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(0, i * 30, MotionEvent.ACTION_MOVE, x, path[i], 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, x, path[path.length - 1], 0));
        idle();
        // After the swap, day 1's first step has reps 13 and its second has reps 0. Here reps
        // holds the step's action id, as the exercise 45 added below also shows.
        assertEquals(13, editor.groups.getStep(0, 0).reps);
        assertEquals(0, editor.groups.getStep(0, 1).reps);

        // Day 1 copied to every day, then a step deleted from day 2 and an exercise added to it.
        shadowOf(editor).clickMenuItem(2131361856);
        idle();
        // Six rows: each of the two day headers followed by the same two steps.
        assertEquals(6, laidOut(editor, list).getAdapter().getItemCount());
        // Position 4 is day 2's first step (the rows are day 1, two steps, day 2, two steps).
        // Deleting it leaves day 2 with the copied step whose reps is 0.
        row(editor, list, 4, R.id.delete_action).performClick();
        idle();
        // Position 3 is day 2's header. Its image view starts the picker for a result with request
        // code 1212.
        row(editor, list, 3, R.id.image_view).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SelectExerciseActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1212, pick.requestCode);
        // Feeds back the picked id 45 as though the picker had returned. It is added after day 2's
        // remaining step.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putIntegerArrayListExtra("ADD_ACTIONS", new ArrayList<>(Arrays.asList(45))));
        idle();
        WorkoutPlan dayTwo = (WorkoutPlan) editor.groups.items.get(1);
        assertEquals(2, dayTwo.steps.size());
        assertEquals(0, dayTwo.steps.get(0).reps);
        assertEquals(45, dayTwo.steps.get(1).reps);

        // Save: the plan file holds the edits, and the saved plan only shows until Edit.
        shadowOf(editor).clickMenuItem(2131361874);
        idle();
        JSONArray plan = new JSONArray(planFile("custom_plan_" + id + ".json"));
        // Day 1's second exercise is the step edited to 90 seconds, which moved there in the drag.
        assertEquals(90, plan.getJSONObject(0).getJSONArray("exercises").getJSONObject(1).getInt("time"));
        assertEquals(45, plan.getJSONObject(1).getJSONArray("exercises").getJSONObject(1).getInt("actionId"));
        assertEquals(View.GONE, row(editor, list, 1, R.id.delete_action).getVisibility());
        row(editor, list, 1, R.id.cardView).performClick();
        idle();
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR"));
    }

    @Test
    public void aWorkoutRowOpensEditsAndDeletes() {
        // The three-day workout is saved first and the one-day workout second. A multi-day row
        // opens WeekActivity with the plan, and a one-day row goes straight to PreviewActivity for
        // day 0.
        int week = saved("Three days", 3, "[{\"name\":\"Day 1\",\"exercises\":[{\"actionId\":0,\"time\":30}]},"
                + "{\"name\":\"Day 2\",\"exercises\":[]},{\"name\":\"Day 3\",\"exercises\":[]}]");
        saved("One day", 1, "[{\"name\":\"Day 1\",\"exercises\":[{\"actionId\":1,\"time\":30}]}]");
        MyWorkoutActivity workouts = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        int list = 2131362569;

        row(workouts, list, 0, R.id.item_view).performClick();
        Intent started = shadowOf(workouts).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(week, ((CategoryObject) started.getParcelableExtra("PLAN")).id);
        row(workouts, list, 1, R.id.item_view).performClick();
        started = shadowOf(workouts).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("DAY_NUMBER", -1));
        row(workouts, list, 0, R.id.view_01bd).performClick();
        started = shadowOf(workouts).getNextStartedActivity();
        assertEquals(CustomMyWorkoutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(week, started.getIntExtra("CUSTOM_ID", -1));

        // Delete asks for confirmation first. The row and the database entry go only after the
        // positive button.
        row(workouts, list, 0, R.id.delete_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, DatabaseHelper.getInstance(workouts).getWorkouts().size());
        assertEquals("One day", DatabaseHelper.getInstance(workouts).getWorkouts().get(0).name);
        assertEquals(1, laidOut(workouts, list).getAdapter().getItemCount());
    }
}
