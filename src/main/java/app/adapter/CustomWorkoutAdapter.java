package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.SelectExerciseActivity;
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;
import com.talnotec.female.kickboxingfitness.model.WorkoutStep;

import java.util.ArrayList;

import app.dialogs.ValuePickerDialog;
import app.dispatch.TaskDispatcher;
import expandable.DataHolder;
import expandable.DataSession;
import expandable.IdMapper;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;
import recycler.AdapterBase;
import recycler.HolderBase;
import util.DataExtractor;

/**
 * Click handling and step moves for an expandable list of workout days, with each day a group and
 * each step a child.
 */
public final class CustomWorkoutAdapter extends AdapterBase implements View.OnClickListener {
    public boolean editing;
    public PlanRepository workout;
    public DataHolder dataHolder;
    public CustomMyWorkoutActivity activity;
    public ArrayList items;
    public TaskDispatcher host;

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        return -1L;
    }

    /**
     * Moves a step within a day or between days. Moving to the same day and index does nothing.
     */
    public final void moveItem(int oldGroup, int oldItem, int newGroup, int newItem) {
        if (oldGroup == newGroup && oldItem == newItem) {
            return;
        }
        WorkoutPlan oldDay = (WorkoutPlan) workout.days.get(oldGroup);
        WorkoutPlan newDay = (WorkoutPlan) workout.days.get(newGroup);

        // The step is removed before it is inserted, so on a same-day move newItem counts
        // positions after the removal.
        WorkoutStep movedAction = (WorkoutStep) oldDay.steps.remove(oldItem);
        // A step moved to another day gets that day's next index and increments its stepCount. A
        // move within one day keeps the step's index.
        if (newGroup != oldGroup) {
            movedAction.index = newDay.stepCount++;
        }
        newDay.steps.add(newItem, movedAction);
    }

    @Override
    public final void onBindViewHolder(HolderBase holder, int position) {
    }

    @Override
    public final HolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public final void onClick(View v) {
        RecyclerView recyclerView = DataExtractor.findRecyclerView(v);
        View itemView = recyclerView.C(v);
        int position = (itemView == null ? null : recyclerView.K(itemView)).getAdapterPosition();
        // A detached or pending holder has no position, so no group or child can be resolved.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int flatPosition = android.support.v4.media.session.a.O(position, null, recyclerView.getAdapter(), this);

        // packed position: group in the low 32 bits, child in the high 32 bits
        DataSession currentSession = dataHolder.session;
        // With no session the packed value is -1, which unpacks to group -1 and child -1.
        long groupChild = currentSession == null ? -1L : currentSession.mapper.getPackedPosition(flatPosition);
        // For example, packed 0x0000000300000002 gives group 2 and child 3.
        int group = (int) (groupChild & 0xFFFFFFFFL);
        int child = (int) (groupChild >>> 32);

        switch (v.getId()) {
            case R.id.cardView: // open the editor dialog for the step
                // Card taps are ignored while editing. The dialog also needs a host activity.
                if (editing || host == null) {
                    return;
                }
                CustomMyWorkoutActivity oAdd = (CustomMyWorkoutActivity) host.target;
                WorkoutStep action = oAdd.groups.getStep(group, child);
                oAdd.selectedGroupIndex = group;
                oAdd.selectedItemIndex = child;
                ValuePickerDialog fragment = new ValuePickerDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ACTION", action);
                fragment.setArgs(bundle);
                fragment.showDialog(oAdd.getDialogManager(), "ACTION_EDITOR");
                break;
            case R.id.delete_action: // delete the step
                ((WorkoutPlan) workout.days.get(group)).steps.remove(child);
                DataSession session = dataHolder.session;
                IdMapper mapper = session.mapper;
                // The flat position is read before removeChild, while the child still maps to it.
                // It packs the same way: child in the high bits, group in the low bits.
                int flatPos = mapper.getFlatPosition((long) child << 32 | group & 0xFFFFFFFFL);
                mapper.removeChild(group, child);
                // A result of -1 means the child has no flat row, so no removal notice is sent.
                if (flatPos != -1) {
                    session.observable.notifyItemRangeRemoved(flatPos, 1);
                }
                break;
            case R.id.view_action: // show the exercise details
                if (host == null) {
                    return;
                }
                // Here the step's reps field serves as the index into savedPlans.
                int exerciseIndex = workout.getStep(group, child).reps;
                CustomMyWorkoutActivity oPreview = (CustomMyWorkoutActivity) host.target;
                Intent intent = new Intent(oPreview, ExerciseDetailActivity.class);
                Bundle bundleView = new Bundle();
                bundleView.putParcelable("ExerciseObject", (Parcelable) oPreview.savedPlans.get(exerciseIndex));
                intent.putExtras(bundleView);
                oPreview.startActivity(intent);
                break;
            case R.id.image_view: // pick exercises for the group
                if (host == null) {
                    return;
                }
                CustomMyWorkoutActivity oChange = (CustomMyWorkoutActivity) host.target;
                oChange.selectedGroup = group;
                Intent intentChange = new Intent(oChange, SelectExerciseActivity.class);
                intentChange.putExtras(oChange.intentExtras);
                // selectedGroup is set before launch. Request code 1212 tags this pick in the
                // activity's result callback.
                oChange.startActivityForResult(intentChange, 1212);
                break;
            default:
                break;
        }
    }
}
