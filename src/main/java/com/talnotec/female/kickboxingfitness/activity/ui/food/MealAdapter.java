/*
 * Binds meal rows for FoodActivity from parallel arrays: descriptions gives each title, meals
 * gives the data and mealIcons gives the fallback icon. A row whose meal has a non-empty
 * description shows the food icon, the calorie count and that description; otherwise the row shows
 * only the slot's icon. Taps go to MealClickListener, mode 0 for the row and mode 1 for the
 * thumbnail.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.Meal;

import java.util.ArrayList;

public final class MealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Meal> meals;
    public String[] descriptions;
    public int[] mealIcons;
    public String[] mealNames;
    public long lastUpdate;
    public FoodActivity activity;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_meal_layout, parent, false);
        MealViewHolder holder = new MealViewHolder(itemView);
        holder.titleText = itemView.findViewById(R.id.mainText);
        holder.calorieText = itemView.findViewById(R.id.sub1Text);
        holder.thumbImage = itemView.findViewById(R.id.thumbImage);
        holder.iconImage = itemView.findViewById(R.id.iconImage);
        holder.timeText = itemView.findViewById(R.id.timeText);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        MealViewHolder holder = (MealViewHolder)viewHolder;
        holder.titleText.setText(this.descriptions[position]);
        final Meal meal = this.meals.get(position);
        if(meal.getDescriptions()!=null && !meal.getDescriptions().isEmpty()) {
            holder.iconImage.setImageResource(R.drawable.ic_food_01);
            // %.0f rounds the energy to a whole number, so 452.6 shows as "453" above a "CAL"
            // line.
            holder.timeText.setText(String.format("%.0f\nCAL", meal.getEnergy()));
            holder.timeText.setVisibility(View.VISIBLE);
            holder.calorieText.setVisibility(View.VISIBLE);
            holder.calorieText.setText(meal.getDescriptions());
        } else {
            holder.iconImage.setImageResource(this.mealIcons[position]);
            holder.calorieText.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new MealClickListener(this,meal,0));
        holder.thumbImage.setOnClickListener(new MealClickListener(this,meal,1));
    }

    @Override
    public final int getItemCount() {
        // The count is always four, so meals, descriptions and mealIcons each need at least four
        // entries or binding throws.
        return 4;
    }
}
