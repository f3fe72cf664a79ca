/*
 * Keeps the header row and looks up its header_container child once, at construction, so binding
 * can toggle it without another search.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;

/**
 * Header holder of WorkoutSectionAdapter. container is the header's content, hidden by
 * onBindHeaderViewHolder.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final View container;

    public HeaderViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.header_container);
    }
}
