/*
 * Wires the custom workout dialog's positive button once the dialog is showing, passing it the
 * name field, day picker, activity and dialog.
 */
package app.workout.support;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.MyWorkoutActivity;

public final class WorkoutNameDialogListener implements DialogInterface.OnShowListener {
    public final MyWorkoutActivity activity;
    public final AlertDialog dialog;
    public final NumberPicker picker;
    public final EditText nameField;

    public WorkoutNameDialogListener(EditText nameField, NumberPicker picker, MyWorkoutActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.picker = picker;
        this.nameField = nameField;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // AlertDialog creates its buttons only when shown, so getButton is called here rather than
        // before show; setting the view's own listener replaces the default that closes the dialog
        // on every press.
        View button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The button's listener dismisses the dialog only once a name has been entered.
        button.setOnClickListener(new CustomWorkoutClickListener(this.nameField, this.picker, this.activity, this.dialog));
    }
}
