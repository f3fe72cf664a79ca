/*
 * Drives a RecyclerView whose rows depend on the type chosen at construction. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on type and cast data to the matching shape.
 * Type 0 binds FoodEntry rows to a progress holder and is the only type setItemValue updates. Type
 * 1 draws day rows whose done marks come from the IS_DONE_DIET keys in the DietActivity's
 * preferences. Other types render each StringItemList as an icon, a title and dash lines. Creation
 * and binding switch on the same field, so each holder matches the cast that binds it.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.activity.DietActivity;
import com.talnotec.female.kickboxingfitness.model.FoodEntry;
import com.talnotec.female.kickboxingfitness.model.NamedItemList;
import com.talnotec.female.kickboxingfitness.model.StringItemList;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import java.util.ArrayList;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;
import com.talnotec.female.kickboxingfitness.common.adapter.DayViewHolder;
import com.talnotec.female.kickboxingfitness.common.adapter.ItemListViewHolder;

/**
 * Adapter shared by three lists; {@code type} selects nutrition entries, diet days or item groups.
 */
public final class DietListAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * type 0 expects data to be an ArrayList of FoodEntry, 1 a DietActivity, other values a
     * NamedItemList. The int constructor leaves data null, so it must be set before the item count
     * is asked.
     */
    public final int type;
    /**
     * Callers may assign or replace data; after a change they must notify the adapter so that rows
     * are rebound.
     */
    public Object data;

    public DietListAdapter(int type) {
        this.type = type;
    }

    /**
     * Used for the diet-day list. It sets type 1 and makes the activity both the data and the
     * source of strings and preferences.
     */
    public DietListAdapter(DietActivity dietActivity) {
        this.type = 1;
        this.data = dietActivity;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                // Every entry in the list gets exactly one row.
                return ((ArrayList) this.data).size();
            case 1:
                // Always 30 rows, independent of stored data.
                return 30;
            default:
                return ((NamedItemList) this.data).items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.type) {
            case 0: {
                // The row's progress view receives the whole entry, including the value that
                // setItemValue changes.
                ProgressViewHolder holder = (ProgressViewHolder) viewHolder;
                FoodEntry entry = (FoodEntry) ((ArrayList) this.data).get(position);
                holder.label.setText(entry.name);
                holder.progressView.setNutritionData(entry);
                return;
            }
            case 1: {
                DayViewHolder holder = (DayViewHolder) viewHolder;
                TextView dayText = holder.dayText;
                DietActivity dietActivity = (DietActivity) this.data;
                String dayLabel = dietActivity.getString(2131952039);
                // Positions are 0-based and day numbers 1-based. Position 4 reads key
                // "IS_DONE_DIET5". A missing key counts as not done.
                int dayNumber = position + 1;
                dayText.setText(dayLabel + " " + dayNumber);
                // The flag is read at bind time, so a rebind after a day is marked shows the new
                // state.
                AppSettings settings = dietActivity.prefs;
                String key = "IS_DONE_DIET" + dayNumber;
                boolean done = settings.sharedPreferences.getBoolean(key, false);
                ImageView doneIcon = holder.doneIcon;
                View dayLayout = holder.dayLayout;
                if (done) {
                    doneIcon.setVisibility(View.VISIBLE);
                    dayLayout.setBackgroundResource(2131230852);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so done and open rows
                    // line up.
                    doneIcon.setVisibility(View.INVISIBLE);
                    dayLayout.setBackgroundResource(2131230853);
                }
                // The listener receives the 0-based position, not the day number.
                dayLayout.setOnClickListener(new ClickRouter(70, this, position));
                return;
            }
            default: {
                ItemListViewHolder holder = (ItemListViewHolder) viewHolder;
                // Only positions 0 to 3 set an icon. Later positions leave the holder's image
                // untouched.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position == 3) {
                                holder.icon.setImageResource(2131231001);
                            }
                        } else {
                            holder.icon.setImageResource(2131231062);
                        }
                    } else {
                        holder.icon.setImageResource(2131231108);
                    }
                } else {
                    holder.icon.setImageResource(2131230982);
                }
                // The title is the group's name; positions index the NamedItemList's items
                // directly.
                holder.title.setText(((StringItemList) ((NamedItemList) this.data).items.get(position)).name);
                // Each name becomes its own "-"-prefixed line, e.g. ["Rice", "Fish"] gives
                // "-Rice\n-Fish\n" with a trailing newline. No names gives empty text.
                String text = "";
                for (int index = 0; index
                        < ((StringItemList) ((NamedItemList) this.data).items.get(position)).names.size(); index++) {
                    text = text + "-"
                            + ((StringItemList) ((NamedItemList) this.data).items.get(position)).names.get(index)
                            + "\n";
                }
                holder.content.setText(text);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // The viewType argument is ignored; only the adapter's type field chooses the layout and
        // the holder.
        switch (this.type) {
            case 0: {
                // Type 0 inflates against the parent without attaching, so the row's layout params
                // apply. Types 1 and 2 pass a null root, so the root's XML layout params are
                // dropped.
                View view = LayoutInflater.from(group.getContext()).inflate(2131558673, group, false);
                ProgressViewHolder holder = new ProgressViewHolder(view);
                holder.label = view.findViewById(2131362888);
                holder.progressView = view.findViewById(2131362543);
                return holder;
            }
            case 1: {
                View view = LayoutInflater.from(group.getContext()).inflate(2131558524, null);
                DayViewHolder holder = new DayViewHolder(view);
                holder.dayText = view.findViewById(2131362835);
                holder.dayLayout = view.findViewById(2131362612);
                holder.doneIcon = view.findViewById(2131362235);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(group.getContext()).inflate(2131558616, null);
                ItemListViewHolder holder = new ItemListViewHolder(view);
                holder.icon = view.findViewById(2131362247);
                holder.title = view.findViewById(2131362876);
                holder.content = view.findViewById(2131362909);
                return holder;
            }
        }
    }

    /**
     * Only meaningful for type 0, where data is the FoodEntry list. Positions at or past the list
     * size are ignored.
     */
    public void setItemValue(float value, int position) {
        ArrayList list = (ArrayList) this.data;
        if (position < list.size()) {
            ((FoodEntry) list.get(position)).value = value;
            // Only the changed row is rebound.
            this.notifyItemChanged(position);
        }
    }
}
