/*
 * Carries a target object and a kind number so that one listener class can serve several time
 * pickers; onTimeSet switches on kind and casts target to the matching screen.
 */
package app.ui.click;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.talnotec.female.kickboxingfitness.activity.ui.food.LogMealActivity;

import java.util.Locale;

/**
 * Time picker answers: kind picks whose time the picked hour and minute become. Kind 1: the meal
 * of LogMealActivity, shown as "HH:mm" and saved with the meal.
 */
public final class ReminderTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final Object target;
    public final int kind;

    public ReminderTimeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (kind) {
            case 1: {
                // For kind 1 the target must be a LogMealActivity or this cast throws; any other
                // kind ignores the picked time.
                LogMealActivity activity = (LogMealActivity) target;
                // Zero-padded 24-hour text, so hour 9 and minute 5 become "09:05"; the same string
                // goes to the meal and to the label.
                String time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
                activity.meal.setTime(time);
                activity.binding.timeText.setText(time);
                activity.dataChanged = true;
                break;
            }
            default:
                break;
        }
    }
}
