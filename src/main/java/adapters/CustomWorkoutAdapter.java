/*
 * Backs an expandable, draggable list of a WorkoutSession's days, and reads and changes each day's
 * exercises list in place. Groups are the days in session order and children are their steps. A
 * step's name, unit and picture come from exercises, indexed by the step's actionId. Dragging a
 * step moves it within or between days, and a finished drag redraws the whole list so each day's
 * count is current. Row taps are decoded back to a group and child and handed to listener.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;
import com.talnotec.female.kickboxingfitness.utils.WorkoutSession;

import java.util.ArrayList;

import listeners.ItemActionListener;

/**
 * The older plan editor's list: each day a group (with its add button), each exercise a child.
 * While editMode is off, steps can be dragged by their handle, deleted, opened or edited.
 */
public class CustomWorkoutAdapter extends AbstractExpandableItemAdapter<CustomWorkoutAdapter.RowHolder, CustomWorkoutAdapter.RowHolder>
        implements ExpandableDraggableItemAdapter<CustomWorkoutAdapter.RowHolder, CustomWorkoutAdapter.RowHolder> {
    public final Context context;
    public final WorkoutSession session;
    public final RecyclerViewExpandableItemManager manager;
    /**
     * Raw list, indexed by a step's actionId and cast to ExerciseObject when binding; every
     * actionId in the session must index it.
     */
    public final ArrayList exercises;
    public boolean editMode;
    public ItemActionListener listener;

    public CustomWorkoutAdapter(Context context, WorkoutSession session, RecyclerViewExpandableItemManager manager, ArrayList exercises, boolean editMode) {
        this.context = context;
        this.session = session;
        this.manager = manager;
        this.exercises = exercises;
        this.editMode = editMode;
        // Ids are stable: a group's id is its position and a child's id follows the step object,
        // so a dragged step keeps its id when its index changes.
        setHasStableIds(true);
    }

    private ArrayList<WorkoutDay.DayExercise> day(int group) {
        return session.days.get(group).exercises;
    }

    @Override
    public int getGroupCount() {
        return session.days.size();
    }

    @Override
    public int getChildCount(int group) {
        return day(group).size();
    }

    @Override
    public long getGroupId(int group) {
        return group;
    }

    @Override
    public long getChildId(int group, int child) {
        // Masking with 0x7FFFFFF keeps only the low 27 bits, so the id is never negative; for
        // example, an identity hash of 0x9ABCDEF0 becomes 0x2BCDEF0.
        return System.identityHashCode(day(group).get(child)) & 0x7FFFFFF;
    }

    @Override
    public RowHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_day, parent, false));
    }

    @Override
    public RowHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(RowHolder holder, int group, int viewType) {
        int count = day(group).size();
        holder.nameText.setText(context.getString(R.string.txt_day) + " " + (group + 1));
        // An empty day reads as a rest day; otherwise the count comes first, as in 3 followed by
        // the exercise label.
        holder.secondsText.setText(count == 0 ? context.getString(R.string.rest_day) : count + " " + context.getString(R.string.txt_exercise));
        holder.addView.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindChildViewHolder(RowHolder holder, int group, int child, int viewType) {
        WorkoutDay.DayExercise step = day(group).get(child);
        ExerciseObject exercise = (ExerciseObject) exercises.get(step.actionId);
        holder.nameText.setText(exercise.name);
        // Shows the step's time followed directly by the exercise's unit, with no space between.
        holder.secondsText.setText(step.time + exercise.unit);
        // Pictures are JPEGs in the app's assets exercises folder, named by the exercise's image
        // field.
        Glide.with(holder.itemView).load(Uri.parse("file:///android_asset/exercises/" + exercise.image + ".jpg")).into(holder.thumbnail);
        holder.moveHandle.setVisibility(editMode ? View.GONE : View.VISIBLE);
        holder.deleteView.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RowHolder holder, int group, int x, int y, boolean expand) {
        // A tap never collapses a group, and every day starts expanded, so all steps stay visible.
        return false;
    }

    @Override
    public boolean getInitialGroupExpandedState(int group) {
        return true;
    }

    @Override
    public boolean onCheckGroupCanStartDrag(RowHolder holder, int group, int x, int y) {
        // Days themselves can't be dragged, so onMoveGroupItem has nothing to do and the group
        // drop check refuses every target.
        return false;
    }

    @Override
    public boolean onCheckChildCanStartDrag(RowHolder holder, int group, int child, int x, int y) {
        View handle = holder.moveHandle;
        if (editMode || handle.getVisibility() != View.VISIBLE) {
            return false;
        }
        // x is relative to the row, so the handle's span starts at its left edge plus any
        // translation; with left 300, width 48 and no translation, only x from 300 to 347 starts a
        // drag.
        int left = handle.getLeft() + (int) handle.getTranslationX();
        return x >= left && x < left + handle.getWidth();
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(RowHolder holder, int group) {
        return null;
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(RowHolder holder, int group, int child) {
        return null;
    }

    @Override
    public void onMoveGroupItem(int fromGroup, int toGroup) {
    }

    @Override
    public void onMoveChildItem(int fromGroup, int fromChild, int toGroup, int toChild) {
        if (fromGroup == toGroup && fromChild == toChild) {
            return;
        }
        // The step is removed before it is inserted, so within one day toChild indexes the
        // shortened list: in day A,B,C, moving 0 to 2 gives B,C,A.
        day(toGroup).add(toChild, day(fromGroup).remove(fromChild));
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroup, int dropGroup) {
        return false;
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroup, int draggingChild, int dropGroup, int dropChild) {
        // Every drop target is allowed, so a step can land in any day.
        return true;
    }

    @Override
    public void onGroupDragStarted(int group) {
    }

    @Override
    public void onChildDragStarted(int group, int child) {
    }

    @Override
    public void onGroupDragFinished(int fromGroup, int toGroup, boolean result) {
    }

    @Override
    public void onChildDragFinished(int fromGroup, int fromChild, int toGroup, int toChild, boolean result) {
        // A move between days changes the counts shown in two group rows, so the whole list is
        // redrawn rather than a single row.
        notifyDataSetChanged();
    }

    /**
     * One holder class serves both day and step rows. Views that the inflated layout lacks stay
     * null, and the loop wires only the views it finds. As an inner class, it reaches the
     * adapter's listener, manager and days.
     */
    public class RowHolder extends AbstractDraggableItemViewHolder implements View.OnClickListener {
        public final TextView nameText, secondsText;
        public final ImageView thumbnail;
        public final View moveHandle, deleteView, addView;

        public RowHolder(View root) {
            super(root);
            nameText = root.findViewById(R.id.ex_name);
            secondsText = root.findViewById(R.id.reps);
            thumbnail = root.findViewById(R.id.thumbnail);
            moveHandle = root.findViewById(R.id.move_action);
            deleteView = root.findViewById(R.id.delete_action);
            addView = root.findViewById(R.id.image_view);
            for (int id : new int[]{R.id.cardView, R.id.delete_action, R.id.view_action, R.id.image_view}) {
                View view = root.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View view) {
            RecyclerView list = (RecyclerView) itemView.getParent();
            if (getAdapterPosition() == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            // Unwraps the position through any adapters wrapping this one, then asks the
            // expandable manager for a packed group and child position.
            long position = manager.getExpandablePosition(WrapperAdapterUtils.unwrapPosition(list.getAdapter(), CustomWorkoutAdapter.this, getAdapterPosition()));
            int group = RecyclerViewExpandableItemManager.getPackedPositionGroup(position);
            int child = RecyclerViewExpandableItemManager.getPackedPositionChild(position);
            // The order of checks decides the action: the add view acts on a day, and the detail
            // and delete views act on a step. Any other wired view, the card, edits the step
            // unless editMode is on.
            if (view.getId() == R.id.image_view) {
                listener.addExercises(group);
            } else if (view.getId() == R.id.view_action) {
                listener.showExercise(day(group).get(child).actionId);
            } else if (view.getId() == R.id.delete_action) {
                day(group).remove(child);
                // Deletion redraws the whole list so the day's count updates along with its steps.
                notifyDataSetChanged();
            } else if (!editMode) {
                listener.editStep(group, child, day(group).get(child));
            }
        }
    }
}
