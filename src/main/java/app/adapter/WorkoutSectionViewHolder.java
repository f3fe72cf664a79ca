/*
 * Only hands the row's view to RecyclerView.ViewHolder. The nine public fields, from thumbView and
 * proView to clickView and the progress bar, are empty slots that the adapter fills before
 * binding.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plan row of WorkoutSectionAdapter. The constructor leaves every field null; the adapter assigns
 * them.
 */
public final class WorkoutSectionViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;
    public View proView;
    public TextView titleView;
    public TextView focusView;
    public TextView bodyView;
    public TextView levelView;
    public TextView infoView;
    public View clickView;
    public ProgressBar progressBar;

    public WorkoutSectionViewHolder(View view) {
        super(view);
    }
}
