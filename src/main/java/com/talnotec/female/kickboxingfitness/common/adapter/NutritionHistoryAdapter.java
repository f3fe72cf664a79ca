/*
 * Lists nutrition days; each row shows "Today", "Yesterday" or a formatted date, a status icon and
 * a food count. Binding compares each day's epochDay with today's day count since the epoch.
 * NHViewHolder's onClick passes the tapped position to the OnHistoryClickListener.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.R;

import com.talnotec.female.kickboxingfitness.model.NutritionDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class NutritionHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The adapter has no setter for this list; whoever changes it must call a notify method so
     * rows match.
     */
    public List<NutritionDay> days = new ArrayList<>();
    public Context context;
    public OnHistoryClickListener listener;
    /**
     * One formatter shared by all rows; its zone is set to UTC on each bind before formatting.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    public NutritionHistoryAdapter(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    // create view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nutrition_history_item, viewGroup, false);
        // Kept for reading string resources while binding.
        context = viewGroup.getContext();
        return new NHViewHolder(itemView);
    }

    // bind view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NHViewHolder holder = (NHViewHolder) viewHolder;
        if (position == RecyclerView.NO_POSITION)
            return;
        NutritionDay day = days.get(position);
        // days are counted since the epoch
        int currentDate = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        // Reset on each bind because a recycled holder may still carry the today background.
        holder.mContainer.setBackgroundResource(R.drawable.background_nutrition);
        if (day.epochDay == currentDate) {
            holder.mNutritionDay.setText(context.getString(R.string.txt_today));
            holder.mContainer.setBackgroundResource(R.drawable.background_nutrition_today);
        } else if (currentDate - day.epochDay == 1) {
            holder.mNutritionDay.setText(context.getString(R.string.txt_yesterday));
        } else {
            // The epoch day is turned back into UTC midnight milliseconds, then formatted in UTC
            // so that it names that same day.
            long dateInMillis = TimeUnit.DAYS.toMillis(day.epochDay);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            holder.mNutritionDay.setText(dateFormat.format(new Date(dateInMillis)));
        }
        // Status 1 shows the done icon; any other value shows the processing icon.
        if (day.status == 1) {
            holder.mStatus.setImageResource(R.drawable.img_done);
        } else
            holder.mStatus.setImageResource(R.drawable.ic_nutrition_processing);
        int numberOfFood = day.getFoodCount();
        String foods;
        // A count of zero shows "--" in place of the number.
        if (numberOfFood == 0) {
            foods = "-- " + context.getString(R.string.txt_food);
        } else
            foods = numberOfFood + " " + context.getString(R.string.txt_food);
        holder.mFoodsNumber.setText(foods);
    }

    // item count
    @Override
    public int getItemCount() {
        return days.size();
    }

    public class NHViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mNutritionDay;
        public TextView mFoodsNumber;
        public ImageView mStatus;
        public View mContainer;

        @Override
        public void onClick(View view) {
            // getAdapterPosition() is the holder's adapter position, NO_POSITION when it has none
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (view.getId())
            {
                case R.id.container:
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
            }
        }

        public NHViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnHistoryClickListener{
        void onItemClick(int dayIndex);
    }
}
