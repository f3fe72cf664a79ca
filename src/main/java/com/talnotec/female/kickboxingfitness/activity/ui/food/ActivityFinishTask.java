/*
 * Runs once an ad finishes: depending on action it closes the food list or the food detail screen,
 * or starts the workout player from the preview screen. The activity passed in must match action,
 * because each branch casts it to one screen type.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WorkoutActivity;
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;


import com.talnotec.female.kickboxingfitness.ads.AdCallback;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

public final class ActivityFinishTask
extends AdCallback {
    public final int action;
    public final AppCompatActivity activity;

    public ActivityFinishTask(AppCompatActivity activity, int action) {
        super(25);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        switch (this.action) {
            case 0:
                ((FoodActivity) this.activity).finish();
                return;
            case 1:
                ((FoodDetailActivity) this.activity).finish();
                return;
            default: {
                // Start the workout for the selected plan
                PreviewActivity previewActivity = (PreviewActivity) this.activity;
                Bundle bundle = previewActivity.intentExtras;
                PlanRepository planHolder = previewActivity.workoutData;
                // The plan at dayIndex in the preview's plan list goes into the preview's own
                // extras bundle, so WorkoutActivity receives it along with any extras the preview
                // already held. An out-of-range dayIndex throws from List.get.
                bundle.putParcelable("PLAN_OBJECT",
                        (WorkoutPlan) planHolder.plans.get(planHolder.dayIndex));
                Intent intent = new Intent(previewActivity, WorkoutActivity.class);
                intent.putExtras(previewActivity.intentExtras);
                previewActivity.startActivity(intent);
                return;
            }
        }
    }
}
