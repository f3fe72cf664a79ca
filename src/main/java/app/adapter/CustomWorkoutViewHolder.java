/*
 * One holder serves both row kinds: it looks up every view id once and leaves null any view the
 * inflated layout lacks. Each card, delete, detail and add view that exists gets the adapter as
 * its click listener, so the adapter tells the views apart by id. Drag support comes from a
 * DraggableItemState, which the drag library writes flags into and reads back through the three
 * overrides.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.talnotec.female.kickboxingfitness.R;

/**
 * A row of the plan editor: a day (title and the add button) or one of its steps (picture, name,
 * seconds, drag handle, detail and delete). The adapter handles the taps.
 */
public final class CustomWorkoutViewHolder extends RecyclerView.ViewHolder implements DraggableItemViewHolder {
    public final TextView nameText;
    public final TextView secondsText;
    public final ImageView thumbnail;
    public final View moveHandle;
    public final View deleteView;
    public final View addView;
    /**
     * Holds the flags the drag manager sets while this row is dragged or moved; the holder itself
     * never changes them.
     */
    private final DraggableItemState dragState = new DraggableItemState();

    public CustomWorkoutViewHolder(CustomWorkoutAdapter adapter, View root) {
        super(root);
        nameText = root.findViewById(R.id.ex_name);
        secondsText = root.findViewById(R.id.reps);
        thumbnail = root.findViewById(R.id.thumbnail);
        moveHandle = root.findViewById(R.id.move_action);
        deleteView = root.findViewById(R.id.delete_action);
        addView = root.findViewById(R.id.image_view);
        int[] clickable = {R.id.cardView, R.id.delete_action, R.id.view_action, R.id.image_view};
        for (int id : clickable) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(adapter);
            }
        }
    }

    @Override
    public void setDragStateFlags(int flags) {
        dragState.setFlags(flags);
    }

    @Override
    public int getDragStateFlags() {
        return dragState.getFlags();
    }

    @Override
    public DraggableItemState getDragState() {
        return dragState;
    }
}
