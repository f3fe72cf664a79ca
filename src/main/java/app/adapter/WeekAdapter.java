/*
 * Draws a plan's days as rows of seven, one row per week. totalDays decides how many rows exist
 * and which cells past the end are hidden. currentDay counts the days already done: days up to it
 * show as done, the next one as current, and later days as pending. Each row's seven cells are
 * found through the ids in dayTextIds and dayViewIds. context is taken from the parent in
 * onCreateViewHolder, so it is set before any bind uses it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity;

public final class WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public WeekActivity activity;
    public int[] dayTextIds;
    public int[] dayViewIds;
    public int totalDays;
    public int currentDay;
    public Context context;
    // The older week screen, which takes the day taps instead of activity.
    public WeekItemListener listener;

    public WeekAdapter() {
        // These seven text ids are the same ones WeekViewHolder attaches click routers to; index d
        // is the d-th day of a row.
        dayTextIds = new int[]{2131362062, 2131362063, 2131362064, 2131362065, 2131362066, 2131362067, 2131362068};
        dayViewIds = new int[]{2131362306, 2131362307, 2131362308, 2131362309, 2131362310, 2131362311, 2131362312};
    }

    public interface WeekItemListener {
    }

    @Override
    public final int getItemCount() {
        // Rounds up: 30 days give 4 full weeks plus 1, so 5 rows, while 28 give exactly 4.
        return totalDays / 7 + (totalDays % 7 == 0 ? 0 : 1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WeekViewHolder weekViewHolder = (WeekViewHolder) holder;
        if (position == -1) {
            return;
        }
        int firstDay = position * 7;

        // A week counts as reached once its first day is at or before the current day. With
        // currentDay 13, the rows starting at 0 and 7 are checked.
        if (firstDay <= currentDay) {
            weekViewHolder.statusIcon.setImageResource(R.drawable.ic_day_checked);
            int color = context.getResources().getColor(R.color.tab_text_color_selected);
            weekViewHolder.dayDivider.setBackgroundColor(color);
        } else {
            weekViewHolder.statusIcon.setImageResource(R.drawable.ic_day_unchecked);
            int color = context.getResources().getColor(R.color.quantum_grey500);
            weekViewHolder.dayDivider.setBackgroundColor(color);
        }
        // Holders are recycled, so what an earlier row hid is shown again first.
        weekViewHolder.dayIcon.setVisibility(View.VISIBLE);
        weekViewHolder.dayDivider.setVisibility(View.VISIBLE);

        for (int d = 0; d < dayTextIds.length && d < dayViewIds.length; d++) {
            // Days are numbered from 1, so the third cell of row 1 is day 10.
            int dayNumber = d + firstDay + 1;

            int dayTextId = dayTextIds[d];
            int dayViewId = dayViewIds[d];
            TextView dayNumberView = weekViewHolder.itemView.findViewById(dayTextId);
            View dayBackgroundView = weekViewHolder.itemView.findViewById(dayViewId);
            dayNumberView.setText(String.valueOf(dayNumber));
            dayNumberView.setVisibility(View.VISIBLE);
            dayBackgroundView.setVisibility(View.VISIBLE);

            // days before the current one are shown as done
            if (dayNumber < currentDay + 1) {
                dayNumberView.setText("");
                dayNumberView.setBackgroundResource(R.drawable.bg_day_checked);
                dayBackgroundView.setBackgroundColor(context.getResources().getColor(R.color.tab_text_color_pressed));
            } else if (dayNumber == currentDay + 1) {
                dayNumberView.setBackgroundResource(R.drawable.bg_day_current);
                dayBackgroundView.setBackgroundColor(context.getResources().getColor(R.color.quantum_grey500));
            } else {
                dayNumberView.setBackgroundResource(R.drawable.bg_day_non_checked);
                dayBackgroundView.setBackgroundColor(context.getResources().getColor(R.color.quantum_grey500));
            }

            // With totalDays 30, the last row shows days 29 and 30 and hides 31 to 35.
            if (dayNumber > totalDays) {
                dayNumberView.setVisibility(View.INVISIBLE);
                dayBackgroundView.setVisibility(View.INVISIBLE);
            }
            // The last day hides the row divider. In a partial week, such as 30 % 7 = 2, its
            // background view and the day icon are hidden too.
            if (dayNumber == totalDays) {
                if (totalDays % 7 != 0) {
                    dayBackgroundView.setVisibility(View.INVISIBLE);
                    weekViewHolder.dayIcon.setVisibility(View.INVISIBLE);
                }
                weekViewHolder.dayDivider.setVisibility(View.INVISIBLE);
            }
        }
        weekViewHolder.dayLabel.setText(context.getString(R.string.week) + " " + (position + 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_day_item, null);
        return new WeekViewHolder(this, view);
    }
}
