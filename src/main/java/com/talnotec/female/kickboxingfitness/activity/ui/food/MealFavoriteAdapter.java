/*
 * Shows foods or favourite meals in the picker, with an add or check icon on each row. The
 * constructor fixes the mode. With fragment set, rows are favourite meals whose taps go to
 * FavoriteToggleListener; with listener set, rows are foods whose taps reach
 * PickViewHolder.onClick. In food mode the holder flips the row's flag in selected, tells the
 * listener, and rebinds the row so onBindViewHolder swaps the icon.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

/**
 * The food picker's lists. Made with the fragment it lists the favourite meals, whose rows
 * FavoriteToggleListener picks; made with a FoodActionListener it lists foods, whose check adds or
 * removes the food and whose row opens the food. selected holds one flag per row.
 */
public final class MealFavoriteAdapter extends RecyclerView.Adapter<MealFavoriteAdapter.PickViewHolder> {
    public final FoodListFragment fragment;
    public final FoodActionListener listener;
    /**
     * Raw list holding MealFavorite objects in fragment mode and Food objects in food mode; each
     * is cast back on bind.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Indexed by row position, so it must be at least as long as items. setFoods replaces it with
     * an all-false array of the new size, which clears every check.
     */
    public boolean[] selected = new boolean[0];

    public MealFavoriteAdapter(FoodListFragment fragment) {
        this.fragment = fragment;
        this.listener = null;
    }

    public MealFavoriteAdapter(FoodActionListener listener) {
        this.fragment = null;
        this.listener = listener;
    }

    public void setFoods(List<Food> foods) {
        items.clear();
        items.addAll(foods);
        selected = new boolean[foods.size()];
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food, parent, false);
        return new PickViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull PickViewHolder holder, int position) {
        // Rows never show a thumbnail. The icon is a check when the row's flag is set and the add
        // sign otherwise.
        holder.thumbImage.setVisibility(View.GONE);
        holder.iconImage.setImageResource(selected[position] ? R.drawable.ic_food_check : R.drawable.ic_food_add);
        if (fragment != null) {
            MealFavorite favorite = (MealFavorite) items.get(position);
            holder.nameText.setText(favorite.name);
            holder.calorieText.setText(String.format("%.0f Cal | %s", favorite.energy, favorite.descriptions));
            // Set on every bind, so a recycled holder drops the listener it kept from an earlier
            // row.
            holder.contentView.setOnClickListener(new FavoriteToggleListener(this, position, favorite, 0));
        } else {
            Food food = (Food) items.get(position);
            // Name and calories come from the food's default-measurement serving, e.g. 95.4
            // calories and "1 medium" show as "95 Cal | 1 medium".
            Serving serving = food.servingOfDefaultMeasurement();
            holder.nameText.setText(food.getName());
            holder.calorieText.setText(String.format("%.0f Cal | %s", serving.getCaloriesPerServing(),
                    serving.getMeasurementDescription()));
            holder.contentView.setOnClickListener(holder);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final MealFavoriteAdapter adapter;
        public final View contentView;
        public final TextView nameText;
        public final TextView calorieText;
        public final ImageView thumbImage;
        public final ImageView iconImage;

        public PickViewHolder(MealFavoriteAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            contentView = view.findViewById(R.id.item_view);
            nameText = view.findViewById(R.id.name_text);
            calorieText = view.findViewById(R.id.calorie_text);
            thumbImage = view.findViewById(R.id.thumb_image);
            iconImage = view.findViewById(R.id.icon_image);
            // The icon gets its listener once here and the row body gets its listener at bind
            // time; onClick tells them apart by view id.
            iconImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A row being removed or not yet laid out has no position, and reading items with it
            // would fail.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (adapter.fragment != null) {
                // In favourite mode a tap on the icon acts as a tap on the row, running the
                // FavoriteToggleListener set at bind.
                contentView.performClick();
                return;
            }
            Food food = (Food) adapter.items.get(position);
            if (view.getId() == R.id.icon_image) {
                // The first tap marks the food and calls onFoodAdded; the next tap unmarks it and
                // calls onFoodRemoved, so each add is followed by a matching remove.
                adapter.selected[position] = !adapter.selected[position];
                if (adapter.selected[position]) {
                    adapter.listener.onFoodAdded(food);
                } else {
                    adapter.listener.onFoodRemoved(food);
                }
                // Rebinds only this row so its icon shows the new flag.
                adapter.notifyItemChanged(position);
            } else {
                // Reached by a tap on the row body rather than the icon.
                adapter.listener.onFoodChanged(food);
            }
        }
    }
}
