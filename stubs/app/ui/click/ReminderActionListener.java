// PLACEHOLDER for app/ui/click/ReminderActionListener.java (edit/delete of a reminder row of DietAdapter type 0,
// reminders area, not yet in the build): only its type, so that the food log's use of DietAdapter (type 2) compiles.
// Nothing creates it. Delete this file when ReminderActionListener.java joins.
package app.ui.click;

import android.view.View;

import com.talnotec.female.kickboxingfitness.model.ProgressStats;

public final class ReminderActionListener implements View.OnClickListener {
    public ReminderActionListener(DietAdapter adapter, ProgressStats reminder, int kind) {
        throw new UnsupportedOperationException("placeholder: the reminder list is not in the build");
    }

    @Override
    public void onClick(View view) {
    }
}
