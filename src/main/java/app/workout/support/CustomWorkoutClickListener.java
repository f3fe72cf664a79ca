/*
 * Turns the create-workout dialog's input into a saved custom workout. On click it rebuilds the
 * activity's shared customPlan with one WorkoutPlan per day chosen on the picker and fills the
 * first two days with fixed step lists. It then requires a name before inserting a my_workout row,
 * renaming the plan file after the new row id and storing the plan JSON under that name. Finally
 * it resets progress for the new id, opens CustomMyWorkoutActivity with that id, refreshes the
 * list and closes the dialog.
 */
package app.workout.support;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

import com.talnotec.female.kickboxingfitness.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutStep;
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;

import java.util.ArrayList;
import java.util.Calendar;

public final class CustomWorkoutClickListener implements View.OnClickListener {
    public final MyWorkoutActivity activity;
    public final NumberPicker picker;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public CustomWorkoutClickListener(EditText nameInput, NumberPicker picker, MyWorkoutActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // customPlan belongs to the activity, and the days list built here is the same object that
        // toJson later serializes, so every click overwrites its days.
        PlanRepository customPlan = this.activity.customPlan;
        // The picker value sets the number of days: 5 gives five plans, with steps only on days 0
        // and 1 and days 2 to 4 left empty, while 0 leaves the list empty.
        int dayCount = this.picker.getValue();
        customPlan.days = new ArrayList();
        for (int day = 0; day < dayCount; day++) {
            WorkoutPlan workoutPlan = new WorkoutPlan();
            workoutPlan.subtitle = "Custom";
            customPlan.days.add(workoutPlan);
        }
        if (dayCount > 0) {
            ((WorkoutPlan) customPlan.days.get(0)).addStep(new WorkoutStep(26, 30));
            ((WorkoutPlan) customPlan.days.get(0)).addStep(new WorkoutStep(27, 30));
            ((WorkoutPlan) customPlan.days.get(0)).addStep(new WorkoutStep(0, 30));
            ((WorkoutPlan) customPlan.days.get(0)).addStep(new WorkoutStep(14, 60));
            ((WorkoutPlan) customPlan.days.get(0)).addStep(new WorkoutStep(41, 30));
            ((WorkoutPlan) customPlan.days.get(0)).addStep(new WorkoutStep(42, 30));
            ((WorkoutPlan) customPlan.days.get(0)).addStep(new WorkoutStep(55, 30));
            ((WorkoutPlan) customPlan.days.get(0)).addStep(new WorkoutStep(56, 30));
            ((WorkoutPlan) customPlan.days.get(0)).addStep(new WorkoutStep(57, 60));
        }
        // Day 1 gets its own list only when at least two days were chosen; each guard keeps get()
        // within the list's size.
        if (dayCount > 1) {
            ((WorkoutPlan) customPlan.days.get(1)).addStep(new WorkoutStep(26, 30));
            ((WorkoutPlan) customPlan.days.get(1)).addStep(new WorkoutStep(27, 30));
            ((WorkoutPlan) customPlan.days.get(1)).addStep(new WorkoutStep(48, 30));
            ((WorkoutPlan) customPlan.days.get(1)).addStep(new WorkoutStep(49, 60));
            ((WorkoutPlan) customPlan.days.get(1)).addStep(new WorkoutStep(41, 30));
            ((WorkoutPlan) customPlan.days.get(1)).addStep(new WorkoutStep(42, 30));
            ((WorkoutPlan) customPlan.days.get(1)).addStep(new WorkoutStep(14, 60));
            ((WorkoutPlan) customPlan.days.get(1)).addStep(new WorkoutStep(57, 60));
        }
        // The name is checked after the days are built. An empty name still leaves customPlan's days
        // replaced, but writes nothing and keeps the dialog open.
        if (this.nameInput.getText().toString().isEmpty()) {
            this.nameInput.setError("Need enter name");
            return;
        }
        CategoryObject categoryObject = new CategoryObject();
        categoryObject.name = this.nameInput.getText().toString();
        // The current time in milliseconds, as text, becomes the row's time and is written again
        // with the plan update.
        categoryObject.time = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // A first plan name used only for the insert; it is replaced once the row id is known.
        categoryObject.plan = "custom_plan_1.json";
        categoryObject.total = this.picker.getValue();
        categoryObject.image = "custom_workout.jpg";
        DatabaseHelper database = this.activity.workoutManager;
        ContentValues contentValues = new ContentValues();
        contentValues.put("time", categoryObject.time);
        contentValues.put("name", categoryObject.name);
        contentValues.put("plan", categoryObject.plan);
        contentValues.put("total", Integer.valueOf(categoryObject.total));
        contentValues.put("image", categoryObject.image);
        contentValues.put("type", 3);
        contentValues.put("level", 0);
        // SQLiteDatabase.insert returns the new row id as a long, which is cast to int here.
        categoryObject.id = (int) database.database.insert("my_workout", null, contentValues);
        int customId = categoryObject.id;
        // The plan file name is derived from the new row id.
        categoryObject.plan = "custom_plan_" + customId + ".json";
        categoryObject.id = customId;
        ContentValues planValues = new ContentValues();
        planValues.put("time", categoryObject.time);
        planValues.put("plan", categoryObject.plan);
        // Only time and plan are updated, matched on the id, so id 7 stores custom_plan_7.json.
        database.database.update("my_workout", planValues, "id = " + categoryObject.id, null);
        // Writes the days built above under the id-derived file name, so the row and the file
        // share one name.
        this.activity.appRepository.savePlan(categoryObject.plan, this.activity.customPlan.toJson());
        this.activity.needsRefresh = true;
        Intent intent = new Intent(this.activity, CustomMyWorkoutActivity.class);
        // Progress for the new id starts at 0 before the custom workout screen opens for it.
        this.activity.prefs.setProgress(customId, 0);
        Bundle bundle = new Bundle();
        bundle.putInt("CUSTOM_ID", customId);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        // The list is rebuilt after the launch call, and the dialog is dismissed last, on this
        // successful path only.
        this.activity.setupRecyclerView();
        this.dialog.dismiss();
    }
}
