/*
 * Only hands the row's view to RecyclerView.ViewHolder; the five public fields are empty slots for
 * the date, duration, name, calories and passed-icon views.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * History row of CategoryHistoryAdapter. The constructor leaves every field null; the adapter
 * assigns them.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView date;
    public TextView duration;
    public TextView name;
    public TextView calories;
    public ImageView passedIcon;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
