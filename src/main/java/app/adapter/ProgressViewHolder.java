/*
 * Only hands the row's view to RecyclerView.ViewHolder. The title, percent and days texts, the
 * image and the progress bar are empty slots that binding code must fill before use.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plan row with image and progress, used by CategoryAdapter for view types other than 0. The
 * constructor leaves every field null; the adapter assigns them.
 */
public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView percentTextView;
    public TextView daysTextView;
    public ImageView imageView;
    public ProgressBar timeProgressBar;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
