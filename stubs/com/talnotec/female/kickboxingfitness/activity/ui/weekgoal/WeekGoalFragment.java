// Placeholder for the week goal tab ui/weekgoal/WeekGoalFragment.kt, which is not yet in the build (the start
// branch brings it in): only the class, which ItemClickListener casts its list's owner to. Delete this file when
// WeekGoalFragment.kt joins.
package com.talnotec.female.kickboxingfitness.activity.ui.weekgoal;

public class WeekGoalFragment extends base.BaseFragment {
}
