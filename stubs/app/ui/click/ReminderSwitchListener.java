// PLACEHOLDER for app/ui/click/ReminderSwitchListener.java (the switch of a reminder row of DietAdapter type 0,
// reminders area, not yet in the build): only its type, so that the food log's use of DietAdapter (type 2) compiles.
// Nothing creates it. Delete this file when ReminderSwitchListener.java joins.
package app.ui.click;

import android.widget.CompoundButton;

import com.talnotec.female.kickboxingfitness.model.ProgressStats;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public ReminderSwitchListener(DietAdapter adapter, ProgressStats reminder) {
        throw new UnsupportedOperationException("placeholder: the reminder list is not in the build");
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
    }
}
