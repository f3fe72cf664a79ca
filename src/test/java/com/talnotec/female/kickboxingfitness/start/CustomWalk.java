/*
 * Drives FitnessActivity's custom workout flow screen by screen through StartWalk's helpers. Each
 * click records an intent, which is opened as a fresh Robolectric activity, and every screen goes
 * through StartWalk.screen into the shared log. The walk needs WorkManager ready and a running
 * voice pack server, both arranged before the first click. The server is stopped in a finally
 * block whatever fails.
 */
package com.talnotec.female.kickboxingfitness.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import app.dialogs.ValuePickerDialog;
import voice.VoicePackServer;

/**
 * The start command's walk through custom workouts and the day preview: home's My workouts, a new
 * workout, its plan editor, its week and first day's preview (whose voice pack comes from the local
 * voice pack server), adding exercises from the picker, and an exercise's detail.
 */
final class CustomWalk {
    /**
     * The shared walker: its log, folder and picture count take this walk's lines and pictures in
     * sequence with the start path's.
     */
    private final StartWalk walk;

    CustomWalk(StartWalk walk) {
        this.walk = walk;
    }

    /**
     * Measures the list at its own width with up to 20000 px of height and lays it out, so rows
     * get bound without a real layout pass; findViewHolderForAdapterPosition returns null for an
     * unbound row, so a position past the bound rows throws here.
     */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Notes always go to the log but are printed only when a screens folder was given, as with
     * screen lines.
     */
    private void note(String line) {
        walk.log.add(line);
        if (walk.screensDir != null) {
            System.out.println(line);
        }
    }

    void walk(FitnessActivity main) throws IOException {
        // What the manifest's androidx.startup provider does on a device; Robolectric runs no
        // startup initializers.
        try {
            // getInstance throws IllegalStateException while WorkManager is uninitialized; the
            // catch then initializes it once with a default configuration so the app's later calls
            // find it.
            WorkManager.getInstance(main);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(main.getApplicationContext(), new Configuration.Builder().build());
        }
        // Started before any screen opens so the preview's voice pack download can reach it.
        VoicePackServer voice = VoicePackServer.start(VoicePackServer.DEFAULT_PORT, VoicePackServer.shippedPacks());
        try {
            main.findViewById(R.id.btn_custom_workout).performClick();
            StartWalk.settle();
            // The click only records an intent; open builds the activity from it.
            MyWorkoutActivity workouts = StartWalk.open(StartWalk.nextStarted(main));
            walk.screen(workouts, "my workouts");

            // A new workout of three days.
            workouts.findViewById(2131362151).performClick();
            StartWalk.settle();
            // The dialog is found as the latest shown dialog, so nothing else may show a dialog
            // after the click.
            AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) create.findViewById(R.id.edt_my_workout_name)).setText("Evening rounds");
            ((NumberPicker) create.findViewById(R.id.npk_reps_number)).setValue(3);
            note("create dialog: Evening rounds, 3 days");
            // The positive button creates the workout from the name and day count set above, then
            // starts the editor.
            create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartWalk.settle();
            CustomMyWorkoutActivity editor = StartWalk.open(StartWalk.nextStarted(workouts));
            walk.screen(editor, "plan editor");

            // The first step to 45 s, then Save.
            row(editor, 2131362552, 1).performClick();
            StartWalk.settle();
            ValuePickerDialog seconds = (ValuePickerDialog) editor.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
            StartWalk.pick(seconds.getView().findViewById(R.id.picker_02ad), 45);
            seconds.getView().findViewById(R.id.first_text_00a3).performClick();
            StartWalk.settle();
            // The save menu item is clicked by its numeric id; the editor is then finished and My
            // workouts reopened from a new intent so the list shows the saved workout.
            shadowOf(editor).clickMenuItem(2131361874);
            StartWalk.settle();
            walk.screen(editor, "saved");
            editor.finish();
            workouts = StartWalk.open(new Intent(main, MyWorkoutActivity.class));
            walk.screen(workouts, "my workouts");

            // The workout's week, then its first day.
            row(workouts, 2131362569, 0).performClick();
            Activity week = StartWalk.open(StartWalk.nextStarted(workouts));
            walk.screen(week, "custom week");
            StartWalk.click(week, 2131361962);
            PreviewActivity preview = StartWalk.open(StartWalk.nextStarted(week));
            // Opening the preview shows a dialog whose positive button must be pressed before the
            // pack download is awaited.
            AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
            guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            File pack = new File(RuntimeEnvironment.getApplication().getFilesDir(), "audio/en/female");
            // Settles up to 100 times, each with about 300 ms of real sleep, until the voice
            // folder holds any file; the loop ends either way, and the note then reports 0 clips
            // if none arrived.
            for (int i = 0; i < 100 && (pack.list() == null || pack.list().length == 0); i++) {
                StartWalk.settle();
            }
            note("voice pack from " + voice.baseUrl() + " into files/audio/en/female: " + (pack.list() == null ? 0 : pack.list().length) + " clips");
            walk.screen(preview, "day preview");

            // Edit, add two kicks from the picker (the second by name, Back Kick, is for members).
            shadowOf(preview).clickMenuItem(R.id.action_edit);
            shadowOf(preview).clickMenuItem(R.id.action_add);
            // The picker is started for a result, so its request intent is kept to hand the
            // picker's result back to the preview.
            ShadowActivity.IntentForResult add = shadowOf(preview).getNextStartedActivityForResult();
            Activity picker = StartWalk.open(add.intent);
            walk.screen(picker, "exercise picker");
            shadowOf(picker).clickMenuItem(R.id.menu_kick);
            StartWalk.settle();
            // Rows 0 and 3 of the kick list are picked; both must be bound by row's layout.
            row(picker, R.id.recycler_view, 0).performClick();
            row(picker, R.id.recycler_view, 3).performClick();
            StartWalk.settle();
            walk.screen(picker, "two kicks picked");
            picker.onBackPressed();
            // Back sets the picker's result; receiveResult delivers it to the preview as a device
            // would deliver onActivityResult.
            shadowOf(preview).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            StartWalk.settle();
            walk.screen(preview, "exercises added");

            // The action view on the first exercise row opens the detail screen.
            row(preview, R.id.rc_exercise, 0).findViewById(R.id.view_action).performClick();
            Intent detail = StartWalk.nextStarted(preview);
            walk.screen(StartWalk.open(detail), "exercise detail");
        } finally {
            voice.stop();
        }
    }
}
