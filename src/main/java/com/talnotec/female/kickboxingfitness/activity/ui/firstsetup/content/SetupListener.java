/*
 * One listener object serves one widget on a setup or goal screen. The owner builds it with itself
 * or its settings as target plus a kind, then registers it for whichever callback that widget
 * fires. Each callback switches on kind and casts target to the type that kind expects. A
 * mismatched target therefore throws ClassCastException, while an unhandled kind does nothing.
 * Kinds 0, 1 and 10 commit to preferences at once; the rest only write fields that the owning
 * screen reads later.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import com.talnotec.female.kickboxingfitness.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * The setup pages' value and choice listeners in one class: kind picks what a change saves.
 * Kind 0: the age picker (target AppSettings) saves USER_AGE as text. Kind 1: the push-up level
 * group (target PushUpLevelSetupFragment) saves PUSH_UP_LEVEL 1..3 for the first..third button.
 * Kinds 2 (goal picker) and 4 (first weekday spinner) hold the goal screen's choice until its Save.
 * Kinds 3 (unit group), 5, 6, 7 (height, inches, weight pickers; target UserInfoSetupFragment) and
 * 8, 9 (hour, minute pickers shown as two digits; target ReminderFirstSetupFragment) fill the
 * setup's UserMetrics. Kind 10: the workout-time group (TimeWorkoutLevelFragment) saves TIME_WORKOUT_LEVEL.
 */
public final class SetupListener implements NumberPicker.OnValueChangeListener, RadioGroup.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener, NumberPicker.Formatter {
    /**
     * Its runtime type must match what the kind's case casts it to, so target and kind are chosen
     * together.
     */
    public final Object target;
    public final int kind;

    public SetupListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (kind) {
            case 0: {
                AppSettings prefs = (AppSettings) target;
                // The age is stored as text, so 25 becomes "25". It is committed synchronously on
                // every value change.
                prefs.editor.putString("USER_AGE", String.valueOf(newVal));
                prefs.editor.commit();
                break;
            }
            case 2:
                ((SetGoalActivity) target).goalOfWeek = newVal;
                break;
            case 5:
                ((UserInfoSetupFragment) target).viewModel.height = newVal;
                break;
            case 6:
                ((UserInfoSetupFragment) target).viewModel.heightInches = newVal;
                break;
            case 7:
                ((UserInfoSetupFragment) target).viewModel.currentWeight = newVal;
                break;
            case 8:
                ((ReminderFirstSetupFragment) target).viewModel.reminderHour = newVal;
                break;
            case 9:
                ((ReminderFirstSetupFragment) target).viewModel.reminderMinute = newVal;
                break;
            // Kinds 20 and 21 act like 2 and 4, but on the SetGoalActivity in the activity
            // package.
            case 20:
                ((com.talnotec.female.kickboxingfitness.activity.SetGoalActivity) target).goalOfWeek = newVal;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 3: {
                UserInfoSetupFragment page = (UserInfoSetupFragment) target;
                // metric is true only when the group's first button is checked; applyUnitDefaults
                // then runs with the new unit.
                page.metric = group.indexOfChild(group.findViewById(checkedId)) == 0;
                page.applyUnitDefaults();
                break;
            }
            case 1:
            case 10: {
                AppSettings prefs = kind == 1 ? ((PushUpLevelSetupFragment) target).prefs : ((TimeWorkoutLevelFragment) target).prefs;
                // The checked button's position decides, not its id. The second button gives index
                // 1, which saves level 2.
                int level = group.indexOfChild(group.findViewById(checkedId)) + 1;
                prefs.editor.putInt(kind == 1 ? "PUSH_UP_LEVEL" : "TIME_WORKOUT_LEVEL", level);
                prefs.editor.commit();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 4:
                ((SetGoalActivity) target).firstDayOfWeek = position;
                break;
            case 21:
                ((com.talnotec.female.kickboxingfitness.activity.SetGoalActivity) target).firstDayOfWeek = position;
                break;
            default:
                break;
        }
    }

    @Override
    public String format(int value) {
        return String.format(java.util.Locale.US, "%02d", value);
    }

    /**
     * Nothing is written, so the last chosen position stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
