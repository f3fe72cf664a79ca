package app.ui.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Reminder row of DietAdapter type 0. The constructor leaves every field null; the adapter
 * assigns them.
 */
public final class ReminderViewHolder extends BaseViewHolder {
    public TextView titleText;
    public TextView daysText;
    public TextView editButton;
    public Switch switchView;
    public ImageView deleteButton;

    public ReminderViewHolder(View view) {
        super(view);
    }
}
