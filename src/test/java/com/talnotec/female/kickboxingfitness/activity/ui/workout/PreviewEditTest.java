/*
 * Robolectric tests of the day preview once it is open, always on day index 0 of plan 101 with its
 * 11 steps. open() marks the first-use guide as seen and openDay() builds the preview. steps() and
 * row() lay the step list out at a fixed width so rows can be reached by position. The tests check
 * the resume offer for a partly done day and the guide. They then cover the edit-mode actions that
 * change the preview's workoutData: add from the exercise picker, edit, drag, delete and reset.
 * Last comes the save that writes the plan into the app's files for the next open.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.WorkoutStep;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.dialogs.ValuePickerDialog;

/** The day preview's jobs beyond opening: resume, guide, add, replace, reorder, delete, reset, save. */
@RunWith(RobolectricTestRunner.class)
public class PreviewEditTest {
    private FitnessApplication app;
    private AppSettings prefs;

    @Before
    public void setUp() {
        app = (FitnessApplication) RuntimeEnvironment.getApplication();
        prefs = new AppSettings(app);
        // The voice pack is there, so the preview queues no download.
        new File(app.getFilesDir(), "audio/en/female").mkdirs();
    }

    /** Day 1 of the beginner plan (11 steps), as the week view opens it; the guide already seen. */
    private PreviewActivity open() {
        // commit() writes at once, so the flag is set before the activity reads it.
        prefs.preferences.edit().putBoolean("FIRST_REMIND", false).commit();
        return openDay();
    }

    private PreviewActivity openDay() {
        Intent intent = new Intent(app, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", app.repository.getPlanMap().get(101));
        bundle.putInt("DAY_NUMBER", 0);
        intent.putExtras(bundle);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // Idle so work the preview posts while starting has run before tests look at it.
        idle();
        return preview;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView steps(PreviewActivity preview) {
        RecyclerView list = preview.findViewById(R.id.rc_exercise);
        // Width is fixed at 1080 px and height left unspecified, then the list is laid out at its
        // measured height, so rows are bound against a real width.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static View row(PreviewActivity preview, int position, int id) {
        return steps(preview).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WorkoutStep step(PreviewActivity preview, int position) {
        return preview.workoutData.getStep(position);
    }

    @Test
    public void aPartDoneDayOffersToContinue() {
        // 3 of the 11 steps done: 3 / 11 = 27.3%, shown as 27 in both the label and the bar.
        prefs.preferences.edit().putInt("CURRENT_PROGRESS_101DAY_0", 3).commit();
        PreviewActivity preview = open();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.tv_restart).getVisibility());
        assertEquals("Continue\n27%", text(preview, R.id.tv_resume));
        assertEquals(27, ((android.widget.ProgressBar) preview.findViewById(R.id.progress_bar)).getProgress());
    }

    @Test
    public void theGuideShowsOnceUntilContinued() {
        PreviewActivity preview = openDay();
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // Confirming the guide stores FIRST_REMIND as false; reading with a default of true proves
        // the value was written.
        guide.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(prefs.preferences.getBoolean("FIRST_REMIND", true));
    }

    @Test
    public void picksFromTheExercisePickerAreAddedAtTheEnd() {
        PreviewActivity preview = open();
        shadowOf(preview).clickMenuItem(R.id.action_edit);
        shadowOf(preview).clickMenuItem(R.id.action_add);
        // Add is clicked after entering edit mode; the picker is started for a result with request
        // code 1010.
        ShadowActivity.IntentForResult request = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(1010, request.requestCode);

        SelectExerciseActivity picker = Robolectric.buildActivity(SelectExerciseActivity.class, request.intent).setup().get();
        idle();
        assertEquals("Add exercises", picker.getTitle().toString());
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Sorted by name: Alternating Knee Strikes, Arm Circles, ...
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Back returns the two picks as the picker's result, which is handed to the preview as an
        // OK result.
        picker.onBackPressed();
        shadowOf(preview).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();

        // The two picks are added after the 11 day steps, at positions 11 and 12, with the
        // picker's reps and seconds.
        assertEquals(13, steps(preview).getAdapter().getItemCount());
        assertEquals(19, step(preview, 11).reps);
        assertEquals(28, step(preview, 12).reps);
        assertEquals(30, step(preview, 12).seconds);
    }

    @Test
    public void theStepEditorReplacesAStepInEditMode() {
        PreviewActivity preview = open();
        // Outside edit mode a row click opens no editor.
        row(preview, 0, R.id.cardView).performClick();
        idle();
        assertEquals(null, preview.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR"));

        shadowOf(preview).clickMenuItem(R.id.action_edit);
        row(preview, 0, R.id.cardView).performClick();
        idle();
        ValuePickerDialog editor = (ValuePickerDialog) preview.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        NumberPicker seconds = editor.getView().findViewById(R.id.picker_02ad);
        assertEquals(30, seconds.getValue());
        seconds.setValue(45);
        // NumberPicker.setValue does not notify the listener, so the test calls it the way a
        // user's change would.
        shadowOf(seconds).getOnValueChangeListener().onValueChange(seconds, 30, 45);
        // Confirming writes 45 s into step 0, relabels its row 45s and dismisses the editor.
        editor.getView().findViewById(R.id.first_text_00a3).performClick();
        idle();

        assertEquals(45, step(preview, 0).seconds);
        assertEquals("45s", ((TextView) row(preview, 0, R.id.reps)).getText().toString());
        assertEquals(null, preview.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR"));
    }

    @Test
    public void aStepIsDraggedByItsHandle() {
        PreviewActivity preview = open();
        shadowOf(preview).clickMenuItem(R.id.action_edit);
        RecyclerView list = steps(preview);
        View first = list.getChildAt(0);
        View handle = first.findViewById(R.id.move_action);
        // The handle's centre within the row, shifted by the row's own offset into list
        // coordinates.
        float x = first.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = first.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // Down on the handle, then one and a half rows down: past the next row's bottom. The list
        // takes the gesture over from the row at the first move.
        float to = y + first.getHeight() * 1.5f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y + 4, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, to, 0));
        idle();
        // Jumping jacks (26) and high knees (27) changed places.
        assertEquals(27, step(preview, 0).reps);
        assertEquals(26, step(preview, 1).reps);
    }

    @Test
    public void aStepIsDeletedFromItsRow() {
        PreviewActivity preview = open();
        shadowOf(preview).clickMenuItem(R.id.action_edit);
        assertEquals(View.VISIBLE, row(preview, 1, R.id.delete_action).getVisibility());
        // Deleting position 1 leaves 10 steps; the step that followed moves up to index 1, and its
        // reps are 0.
        row(preview, 1, R.id.delete_action).performClick();
        idle();
        assertEquals(10, steps(preview).getAdapter().getItemCount());
        assertEquals("10", text(preview, R.id.tv_count));
        assertEquals(0, step(preview, 1).reps);
    }

    @Test
    public void resetBringsBackTheBundledDay() {
        PreviewActivity preview = open();
        shadowOf(preview).clickMenuItem(R.id.action_edit);
        // Reset after an unsaved delete restores the bundled day: 11 steps, with the first back at
        // 26 reps.
        row(preview, 0, R.id.delete_action).performClick();
        shadowOf(preview).clickMenuItem(R.id.action_reset);
        idle();
        assertEquals(11, steps(preview).getAdapter().getItemCount());
        assertEquals(26, step(preview, 0).reps);
    }

    @Test
    public void saveKeepsTheEditedPlanForTheNextOpen() throws Exception {
        PreviewActivity preview = open();
        shadowOf(preview).clickMenuItem(R.id.action_edit);
        row(preview, 0, R.id.delete_action).performClick();
        // Save ends editing, which hides the save item, and writes beginner.json into the app's
        // files.
        shadowOf(preview).clickMenuItem(R.id.action_save);
        idle();
        assertFalse(preview.menu.findItem(R.id.action_save).isVisible());

        // The saved array holds all 28 days and only day 0 lost a step, so it has 10 exercises; a
        // new preview reads that file and shows 10.
        JSONArray saved = new JSONArray(new String(Files.readAllBytes(new File(app.getFilesDir(), "beginner.json").toPath())));
        assertEquals(28, saved.length());
        assertEquals(10, saved.getJSONObject(0).getJSONArray("exercises").length());
        assertEquals(10, steps(open()).getAdapter().getItemCount());
    }
}
