/*
 * Looks up a preview step's row views once. Taps on the card, the view action and the delete
 * action each go to their own ClickRouter with code 25, and each router is given this holder.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;

import com.talnotec.female.kickboxingfitness.R;

/**
 * Row holder for one step in the preview list. It is a draggable item holder so its handle can start
 * drags.
 */
public final class PreviewViewHolder extends AbstractDraggableItemViewHolder {
    public final PreviewAdapter adapter;
    public final TextView repsText;
    public final TextView nameText;
    public final View clickArea;

    public final ImageView moveHandle, removeIcon, thumbnail;

    public PreviewViewHolder(PreviewAdapter adapter, View root) {
        super(root);
        this.adapter = adapter;
        thumbnail = root.findViewById(R.id.thumbnail);
        moveHandle = root.findViewById(R.id.move_action);
        removeIcon = root.findViewById(R.id.delete_action);
        nameText = root.findViewById(R.id.ex_name);
        repsText = root.findViewById(R.id.reps);
        clickArea = root.findViewById(R.id.cardView);

        root.findViewById(R.id.cardView).setOnClickListener(new ClickRouter(this, 25));
        root.findViewById(R.id.view_action).setOnClickListener(new ClickRouter(this, 25));
        // removeIcon is this same delete_action view, so the delete icon and its router share one
        // view.
        root.findViewById(R.id.delete_action).setOnClickListener(new ClickRouter(this, 25));
    }
}
