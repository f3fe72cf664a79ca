package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.HolderBase;

/**
 * History row of CategoryHistoryAdapter. The constructor leaves every field null; the adapter
 * assigns them.
 */
public final class HistoryViewHolder extends HolderBase {
    public TextView date;
    public TextView duration;
    public TextView name;
    public TextView calories;
    public ImageView passedIcon;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
