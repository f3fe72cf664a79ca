package app.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.HolderBase;

/**
 * Weekday cell. The constructor leaves both fields null; WeekGoalAdapter assigns them.
 */
public final class WeekGoalViewHolder extends HolderBase {
    public TextView title;
    public TextView subtitle;

    public WeekGoalViewHolder(View view) {
        super(view);
    }
}
