/*
 * A plain holder of one row's view references, kept in public fields for the adapter to fill and
 * use; it does no lookup or binding itself.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reminder row of DietAdapter type 0. The constructor leaves every field null; the adapter
 * assigns them.
 */
public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView daysText;
    public TextView editButton;
    public Switch switchView;
    public ImageView deleteButton;

    public ReminderViewHolder(View view) {
        super(view);
    }
}
