/*
 * Holds the single title TextView of a section header; CategoryHistoryAdapter sets its text from
 * its own title field.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.textView24);
    }
}
