/*
 * Click handler for the week screen's restart confirmation: resets the plan's stored progress,
 * then reloads the plan.
 */
package listener;

import android.content.DialogInterface;

import com.talnotec.female.kickboxingfitness.activity.WeekActivity;

/**
 * OK on the older week screen's restart question: the plan's progress goes back to 0 and the
 * days load again.
 */
public final class RestartDialogListener implements DialogInterface.OnClickListener {
    public final WeekActivity activity;

    public RestartDialogListener(WeekActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Progress is reset before loadPlan so the reload reads day 0.
        activity.appHelper.setProgress(activity.plan.id, 0);
        activity.loadPlan();
    }
}
