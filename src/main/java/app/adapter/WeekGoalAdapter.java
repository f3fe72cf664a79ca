/*
 * Shows a fixed strip of seven day cells, each with the title and subtitle at the same index of
 * the two lists. The cell at selectedIndex is highlighted, and any cell whose disabled flag is set
 * has its subtitle blanked and disabled. Taps on every cell go to a ClickRouter with code 24,
 * which is given this adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.weekgoal.WeekGoalFragment;

import java.util.ArrayList;

public final class WeekGoalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public WeekGoalFragment fragment;
    public ArrayList titles;
    public ArrayList subtitles;
    public boolean[] disabled;
    public Context context;
    /**
     * Starts at 0, so the first cell is highlighted until selectPosition is called.
     */
    public int selectedIndex;
    // The older week goal, which shows the strip.
    public listener.OnWeekDayListener host;

    /**
     * With this constructor, titles, subtitles and disabled must all be set before the first bind,
     * because every bind reads them.
     */
    public WeekGoalAdapter() {
    }

    public WeekGoalAdapter(ArrayList titles, ArrayList subtitles, listener.OnWeekDayListener host) {
        this.titles = titles;
        this.subtitles = subtitles;
        this.host = host;
        // One flag per weekday, all false at first.
        this.disabled = new boolean[7];
    }

    /**
     * Makes the given day the selected cell.
     */
    public final void selectPosition(int position) {
        selectedIndex = position;
        // Rebinding all seven cells also clears the highlight from the previously selected cell.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Always seven cells, so both lists need at least seven entries.
        return 7;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WeekGoalViewHolder viewHolder = (WeekGoalViewHolder) holder;
        viewHolder.title.setText((CharSequence) titles.get(position));
        viewHolder.subtitle.setText((CharSequence) subtitles.get(position));
        if (position == selectedIndex) {
            viewHolder.subtitle.setBackground(context.getDrawable(R.drawable.bg_day_item_selected));
        } else {
            viewHolder.subtitle.setBackground(context.getDrawable(R.drawable.bg_day_item));
        }
        if (disabled[position]) {
            // A disabled cell loses the subtitle text set just above it.
            viewHolder.subtitle.setText("");
            viewHolder.subtitle.setEnabled(false);
        } else {
            viewHolder.subtitle.setEnabled(true);
        }
        View.OnClickListener onClickListener = new ClickRouter(this, 24);
        viewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekday, parent, false);
        // Taken from the parent here and used by every bind to load the cell backgrounds.
        context = parent.getContext();
        WeekGoalViewHolder dayViewHolder = new WeekGoalViewHolder(view);
        dayViewHolder.title = view.findViewById(R.id.card_number);
        dayViewHolder.subtitle = view.findViewById(R.id.card_day);
        return dayViewHolder;
    }
}
