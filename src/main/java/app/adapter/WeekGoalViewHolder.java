/*
 * Only hands the cell's view to RecyclerView.ViewHolder; title and subtitle stay empty until the
 * adapter assigns them.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Weekday cell. The constructor leaves both fields null; WeekGoalAdapter assigns them.
 */
public final class WeekGoalViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;

    public WeekGoalViewHolder(View view) {
        super(view);
    }
}
