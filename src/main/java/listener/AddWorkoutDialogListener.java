/*
 * Wires the create-workout dialog's OK button once the dialog is shown. It checks the name,
 * inserts a my_workout row and writes the plan file named after the new id. It then resets that
 * plan's progress, opens the editor, refreshes the list and closes the dialog. The steps must run
 * in this order because the plan name depends on the inserted id.
 */
package listener;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.female.kickboxingfitness.activity.CustomMyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.MyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * OK on the create-workout dialog: a named workout of the picked number of empty days is stored
 * (my_workout row and custom_plan_<id>.json), and its editor opens. An empty name keeps the dialog.
 */
public final class AddWorkoutDialogListener implements DialogInterface.OnShowListener {
    public final EditText nameInput;
    public final NumberPicker daysPicker;
    public final AlertDialog dialog;
    public final MyWorkoutActivity activity;

    public AddWorkoutDialogListener(EditText nameInput, NumberPicker daysPicker, AlertDialog dialog, MyWorkoutActivity activity) {
        this.nameInput = nameInput;
        this.daysPicker = daysPicker;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Setting the button's listener after show replaces the default handler, which would
        // dismiss the dialog even with an empty name; the button is only available once the dialog
        // is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> create());
    }

    public void create() {
        String name = nameInput.getText().toString();
        // Only an empty string is rejected; a name of spaces is accepted.
        if (name.isEmpty()) {
            nameInput.setError("Need enter name");
            return;
        }
        // The picker's value becomes the plan's number of days.
        int total = daysPicker.getValue();
        ContentValues values = new ContentValues();
        // Creation time is stored as text milliseconds.
        values.put("time", String.valueOf(Calendar.getInstance().getTimeInMillis()));
        values.put("name", name);
        // Left empty for now; the file name can only be built once the row id exists.
        values.put("plan", "");
        values.put("total", total);
        values.put("image", "custom_workout.jpg");
        values.put("type", 3);
        values.put("level", 0);
        // SQLiteDatabase.insert returns the new row id as a long, cut to int here; it returns -1
        // on failure, which would give the plan name custom_plan_-1.json.
        int id = (int) activity.mWorkoutRepository.database.insert("my_workout", null, values);
        // For example, id 7 gives custom_plan_7.json.
        String plan = "custom_plan_" + id + ".json";
        ContentValues planValue = new ContentValues();
        planValue.put("plan", plan);
        activity.mWorkoutRepository.database.update("my_workout", planValue, "id = ?", new String[]{String.valueOf(id)});

        ArrayList<WorkoutDay> days = new ArrayList<>();
        // Each day starts as an empty WorkoutDay, so the plan file holds exactly total days.
        for (int i = 0; i < total; i++) {
            days.add(new WorkoutDay());
        }
        activity.mAppHelper.saveDays(plan, days);
        // A new plan starts at day 0 of progress.
        activity.mAdConfig.setProgress(id, 0);
        // Flags the activity to reload its data later.
        activity.mNeedsReload = true;
        Intent intent = new Intent(activity, CustomMyWorkoutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CUSTOM_ID", id);
        intent.putExtras(bundle);
        // The editor opens before the list refresh and dismissal, so it receives the id of the row
        // just written.
        activity.startActivity(intent);
        activity.populateWorkouts();
        dialog.dismiss();
    }
}
