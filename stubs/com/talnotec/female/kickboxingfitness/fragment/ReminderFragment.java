// PLACEHOLDER for the reminder list screen fragment.ReminderFragment (reminders area, no file of the first commit
// holds it): only what the shared adapter app.ui.click.DietAdapter (type 0, reminder rows) touches, so that the food
// log's use of DietAdapter (type 2) compiles. Nothing creates it. Delete this file when the real screen joins.
package com.talnotec.female.kickboxingfitness.fragment;

import androidx.fragment.app.Fragment;

public class ReminderFragment extends Fragment {
    public String[] dayNames;
}
