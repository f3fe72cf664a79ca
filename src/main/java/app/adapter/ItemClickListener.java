/*
 * Handles a tap on a list row, using the owner and item captured when the row was bound. In mode
 * 0, owner is a CategoryHistoryAdapter, and the HistoryItem is passed to the listener in its host
 * field. Any other mode treats owner as a CategoryAdapter whose extra field holds a
 * WeekGoalFragment, and opens a screen for the CategoryObject plan.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.talnotec.female.kickboxingfitness.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Parcelable item;

    public ItemClickListener(Object owner, Parcelable item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                OnItemSelectedListener listener = (OnItemSelectedListener) ((CategoryHistoryAdapter) owner).host;
                // A null listener makes the tap do nothing.
                if (listener != null) {
                    listener.onItemSelected((HistoryItem) item);
                }
                return;
            default:
                WeekGoalFragment fragment = (WeekGoalFragment) ((CategoryAdapter) owner).extra;
                // With no fragment in extra, the tap does nothing.
                if (fragment != null) {
                    CategoryObject plan = (CategoryObject) item;
                    // Type 1 opens WeekActivity with the plan, type 2 opens PreviewActivity at day
                    // 0, and any other type does nothing.
                    if (plan.type == 1) {
                        Intent intent = new Intent(fragment.requireContext(), WeekActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PLAN", plan);
                        intent.putExtras(bundle);
                        fragment.startActivity(intent);
                    } else if (plan.type == 2) {
                        Intent intent = new Intent(fragment.requireContext(), PreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PLAN", plan);
                        bundle.putInt("DAY_NUMBER", 0);
                        intent.putExtras(bundle);
                        fragment.startActivity(intent);
                    }
                }
                return;
        }
    }
}
