/*
 * Shows a custom workout as an expandable, draggable list built on the advrecyclerview library,
 * with each entry of workout.days as a group and each of its steps as a child. The expandable item
 * manager in dataHolder wraps this adapter, so RecyclerView reaches the group and child methods
 * rather than the plain adapter ones. Drags move a WorkoutStep through moveItem. Taps go to
 * onClick, which maps the tapped view back to a group and child and then edits, deletes, shows or
 * adds steps, using the activity in host.target for everything except delete. The editing flag
 * decides whether the handles, delete icons and add button show and whether a drag may start.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import com.bumptech.glide.Glide;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.SelectExerciseActivity;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;
import com.talnotec.female.kickboxingfitness.model.WorkoutStep;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.ValuePickerDialog;
import app.dispatch.TaskDispatcher;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

public final class CustomWorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener,
        ExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>, ExpandableDraggableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    /**
     * When true, the add button, move handles and delete icons are hidden, drags are refused, and
     * the step editor does not open.
     */
    public boolean editing;
    public PlanRepository workout;
    public RecyclerViewExpandableItemManager dataHolder;
    public CustomMyWorkoutActivity activity;
    /**
     * ExerciseObjects, indexed by a step's reps value when a child row is bound.
     */
    public ArrayList items;
    /**
     * Its target is cast to CustomMyWorkoutActivity; while host is null, the editor, detail and
     * picker taps do nothing.
     */
    public TaskDispatcher host;

    @Override
    public final int getItemCount() {
        // The plain adapter methods report no rows and create no holders; the expandable wrapper
        // takes counts, ids and holders from the group and child methods instead.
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
     * Moves one step. The step is removed before it is inserted, so newItem counts positions in
     * the list after removal: moving index 0 to 2 in A, B, C gives B, C, A. A step that changes
     * day takes that day's current stepCount as its index, and stepCount then goes up by one.
     */
    public final void moveItem(int oldGroup, int oldItem, int newGroup, int newItem) {
        if (oldGroup == newGroup && oldItem == newItem) {
            return;
        }
        WorkoutPlan oldDay = (WorkoutPlan) workout.days.get(oldGroup);
        WorkoutPlan newDay = (WorkoutPlan) workout.days.get(newGroup);

        WorkoutStep movedStep = (WorkoutStep) oldDay.steps.remove(oldItem);
        if (newGroup != oldGroup) {
            movedStep.index = newDay.stepCount++;
        }
        newDay.steps.add(newItem, movedStep);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public final void onClick(View v) {
        RecyclerView recyclerView = RecyclerViewAdapterUtils.getParentRecyclerView(v);
        View itemView = recyclerView.findContainingItemView(v);
        // Turns the tapped view into its row's adapter position; NO_POSITION means the row is
        // being removed or is not laid out yet.
        int position = (itemView == null ? null : recyclerView.getChildViewHolder(itemView)).getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Converts the position in the outer wrapped adapter into this adapter's flat position
        // before the manager maps it to a group and child.
        int flatPosition = WrapperAdapterUtils.unwrapPosition(recyclerView.getAdapter(), this, position);

        // packed position: group in the low 32 bits, child in the high 32 bits
        // With nothing wrapped the packed value is -1, which unpacks to group -1 and child -1.
        long groupChild = dataHolder.getExpandablePosition(flatPosition);
        int group = (int) (groupChild & 0xFFFFFFFFL);
        int child = (int) (groupChild >>> 32);

        switch (v.getId()) {
            case R.id.cardView: // open the editor dialog for the step
                if (editing || host == null) {
                    return;
                }
                // The group and child are stored on the activity before the editor opens, and the
                // dialog receives the step itself under the ACTION key.
                CustomMyWorkoutActivity editingActivity = (CustomMyWorkoutActivity) host.target;
                WorkoutStep step = editingActivity.groups.getStep(group, child);
                editingActivity.selectedGroupIndex = group;
                editingActivity.selectedItemIndex = child;
                ValuePickerDialog editor = new ValuePickerDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ACTION", step);
                editor.setArguments(bundle);
                editor.show(editingActivity.getSupportFragmentManager(), "ACTION_EDITOR");
                break;
            case R.id.delete_action: // delete the step
                ((WorkoutPlan) workout.days.get(group)).steps.remove(child);
                dataHolder.notifyChildItemRemoved(group, child);
                break;
            case R.id.view_action: // show the exercise details
                if (host == null) {
                    return;
                }
                // A step's reps field is the index of its exercise, here in the activity's
                // savedPlans list.
                int exerciseIndex = workout.getStep(group, child).reps;
                CustomMyWorkoutActivity detailActivity = (CustomMyWorkoutActivity) host.target;
                Intent intent = new Intent(detailActivity, ExerciseDetailActivity.class);
                Bundle detailBundle = new Bundle();
                detailBundle.putParcelable("ExerciseObject", (Parcelable) detailActivity.savedPlans.get(exerciseIndex));
                intent.putExtras(detailBundle);
                detailActivity.startActivity(intent);
                break;
            case R.id.image_view: // pick exercises for the group
                if (host == null) {
                    return;
                }
                CustomMyWorkoutActivity pickingActivity = (CustomMyWorkoutActivity) host.target;
                // Records the tapped day on the activity before the exercise picker starts with
                // the activity's own extras and request code 1212.
                pickingActivity.selectedGroup = group;
                Intent pickIntent = new Intent(pickingActivity, SelectExerciseActivity.class);
                pickIntent.putExtras(pickingActivity.intentExtras);
                pickingActivity.startActivityForResult(pickIntent, 1212);
                break;
            default:
                break;
        }
    }

    // The expandable list: each day a group, each of its steps a child.

    @Override
    public final int getGroupCount() {
        return workout.days.size();
    }

    @Override
    public final int getChildCount(int group) {
        return ((WorkoutPlan) workout.days.get(group)).steps.size();
    }

    @Override
    public final long getGroupId(int group) {
        // Days never move, so the group index works as a stable id.
        return group;
    }

    // A step keeps its id while it is dragged from place to place.
    @Override
    public final long getChildId(int group, int child) {
        // The mask keeps only the low 27 bits of the identity hash, so the id is never negative.
        return System.identityHashCode(workout.getStep(group, child)) & 0x7FFFFFF;
    }

    @Override
    public final int getGroupItemViewType(int group) {
        return 0;
    }

    @Override
    public final int getChildItemViewType(int group, int child) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new CustomWorkoutViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_day, parent, false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new CustomWorkoutViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview, parent, false));
    }

    @Override
    public final void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int group, int viewType) {
        CustomWorkoutViewHolder dayHolder = (CustomWorkoutViewHolder) holder;
        WorkoutPlan day = (WorkoutPlan) workout.days.get(group);
        // Days are numbered from 1 in their header.
        dayHolder.nameText.setText(dayHolder.itemView.getContext().getString(R.string.exercise_day) + " " + (group + 1));
        // An empty day shows the rest-day text; any other day shows its step count, such as 3
        // exercises.
        dayHolder.secondsText.setText(day.steps.isEmpty() ? dayHolder.itemView.getContext().getString(R.string.rest_day) : day.steps.size() + " " + dayHolder.itemView.getContext().getString(R.string.exercises));
        // Exercises are added to a day while the plan is open for changes.
        dayHolder.addView.setVisibility(editing ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int group, int viewType, List<Object> payloads) {
        onBindGroupViewHolder(holder, group, viewType);
    }

    @Override
    public final void onBindChildViewHolder(RecyclerView.ViewHolder holder, int group, int child, int viewType) {
        CustomWorkoutViewHolder stepHolder = (CustomWorkoutViewHolder) holder;
        WorkoutStep step = workout.getStep(group, child);
        // reps indexes items, so every step's reps must lie within that list.
        ExerciseObject exercise = (ExerciseObject) items.get(step.reps);
        stepHolder.nameText.setText(exercise.name);
        stepHolder.secondsText.setText(step.seconds + exercise.unit);
        // The thumbnail is read from the exercises assets folder, using the image name plus .jpg.
        Glide.with(stepHolder.itemView).load(Uri.parse("file:///android_asset/exercises/" + exercise.image + ".jpg")).into(stepHolder.thumbnail);
        // Handles and delete show while the plan is open for changes; a saved plan only shows.
        int changes = editing ? View.GONE : View.VISIBLE;
        stepHolder.moveHandle.setVisibility(changes);
        stepHolder.deleteView.setVisibility(changes);
    }

    @Override
    public final void onBindChildViewHolder(RecyclerView.ViewHolder holder, int group, int child, int viewType, List<Object> payloads) {
        // The payload form rebinds the whole row and ignores the payloads.
        onBindChildViewHolder(holder, group, child, viewType);
    }

    // Every day stays open.
    @Override
    public final boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int group, int x, int y, boolean expand) {
        // Refusing here stops taps from toggling a day; because every group starts expanded, all
        // steps stay visible.
        return false;
    }

    @Override
    public final boolean onHookGroupExpand(int group, boolean fromUser) {
        // Expand and collapse requests made in code are always allowed.
        return true;
    }

    @Override
    public final boolean onHookGroupExpand(int group, boolean fromUser, Object payload) {
        return true;
    }

    @Override
    public final boolean onHookGroupCollapse(int group, boolean fromUser) {
        return true;
    }

    @Override
    public final boolean onHookGroupCollapse(int group, boolean fromUser, Object payload) {
        return true;
    }

    @Override
    public final boolean getInitialGroupExpandedState(int group) {
        return true;
    }

    // Steps are dragged by their handle, within a day or into another; days stay in order.

    @Override
    public final boolean onCheckGroupCanStartDrag(RecyclerView.ViewHolder holder, int group, int x, int y) {
        // Days themselves can never be dragged.
        return false;
    }

    @Override
    public final boolean onCheckChildCanStartDrag(RecyclerView.ViewHolder holder, int group, int child, int x, int y) {
        View handle = ((CustomWorkoutViewHolder) holder).moveHandle;
        if (editing || handle.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The handle's column of the row: the drag starts once the finger has moved, by then
        // often off the small handle itself.
        int left = handle.getLeft() + (int) handle.getTranslationX();
        // With the handle at left 600, no translation and a width of 96, touches with x from 600
        // to 695 start a drag.
        return x >= left && x < left + handle.getWidth();
    }

    @Override
    public final ItemDraggableRange onGetGroupItemDraggableRange(RecyclerView.ViewHolder holder, int group) {
        return null;
    }

    @Override
    public final ItemDraggableRange onGetChildItemDraggableRange(RecyclerView.ViewHolder holder, int group, int child) {
        // A null range limits nothing, so a step may move wherever onCheckChildCanDrop allows.
        return null;
    }

    @Override
    public final void onMoveGroupItem(int fromGroup, int toGroup) {
    }

    @Override
    public final void onMoveChildItem(int fromGroup, int fromChild, int toGroup, int toChild) {
        // Applies each move the library reports to the data through moveItem.
        moveItem(fromGroup, fromChild, toGroup, toChild);
    }

    @Override
    public final boolean onCheckGroupCanDrop(int draggingGroup, int dropGroup) {
        return false;
    }

    @Override
    public final boolean onCheckChildCanDrop(int draggingGroup, int draggingChild, int dropGroup, int dropChild) {
        // Any child drop position is accepted, including one in another day.
        return true;
    }

    @Override
    public final void onGroupDragStarted(int group) {
    }

    @Override
    public final void onChildDragStarted(int group, int child) {
    }

    @Override
    public final void onGroupDragFinished(int fromGroup, int toGroup, boolean result) {
    }

    @Override
    public final void onChildDragFinished(int fromGroup, int fromChild, int toGroup, int toChild, boolean result) {
        // Rebinding every row after a drag refreshes the step counts shown in the day headers.
        notifyDataSetChanged();
    }
}
