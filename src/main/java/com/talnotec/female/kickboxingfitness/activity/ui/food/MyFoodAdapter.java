/*
 * Lists the user's saved favourite meals or own foods, depending on mode, with a delete icon on
 * each row. Rows come in through setItems, and each holder sends taps to its own onClick. A delete
 * tap opens a confirm dialog that hands the item to MealDialogClickListener; any other tap starts
 * the edit screen with the item serialised to JSON in the extras.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists of MyFoodActivity: mode 0 the favourite meals, mode 1 the foods the user made. A row
 * opens the item for editing (a favourite in LogMealActivity with OPTION 3, a food in
 * AddFoodActivity with OPTION 3); its delete icon asks before deleting it.
 */
public final class MyFoodAdapter extends RecyclerView.Adapter<MyFoodAdapter.MyFoodViewHolder> {
    public final MyFoodActivity activity;
    /**
     * 0 means MealFavorite items and any other value means Food items; bind, delete and edit all
     * branch on it.
     */
    public final int mode;
    /**
     * Untyped, so the class of the items must match mode, because binding casts each one.
     */
    public final ArrayList items = new ArrayList();

    public MyFoodAdapter(MyFoodActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void setItems(List list) {
        items.clear();
        // A null list leaves the adapter empty rather than failing.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyFoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food, parent, false);
        return new MyFoodViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyFoodViewHolder holder, int position) {
        holder.thumbImage.setVisibility(View.GONE);
        // Every row here can be deleted, so the icon is always the delete sign.
        holder.iconImage.setImageResource(R.drawable.ic_food_delete);
        if (mode == 0) {
            MealFavorite favorite = (MealFavorite) items.get(position);
            holder.nameText.setText(favorite.name);
            holder.calorieText.setText(String.format("%.0f Cal | %s", favorite.energy, favorite.descriptions));
        } else {
            Food food = (Food) items.get(position);
            // Calories are for one default-measurement serving, rounded to whole numbers: 212.6
            // shows as 213.
            Serving serving = food.servingOfDefaultMeasurement();
            holder.nameText.setText(food.getName());
            holder.calorieText.setText(String.format("%.0f Cal | %s", serving.getCaloriesPerServing(),
                    serving.getMeasurementDescription()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class MyFoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final MyFoodAdapter adapter;
        public final TextView nameText;
        public final TextView calorieText;
        public final ImageView thumbImage;
        public final ImageView iconImage;

        public MyFoodViewHolder(MyFoodAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            nameText = view.findViewById(R.id.name_text);
            calorieText = view.findViewById(R.id.calorie_text);
            thumbImage = view.findViewById(R.id.thumb_image);
            iconImage = view.findViewById(R.id.icon_image);
            // The row body and the icon share one listener; onClick splits them by view id.
            view.findViewById(R.id.item_view).setOnClickListener(this);
            iconImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Ignores taps on a row that is being removed or not yet laid out.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MyFoodActivity activity = adapter.activity;
            Object item = adapter.items.get(position);
            if (view.getId() == R.id.icon_image) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(activity.getString(R.string.delete_confirm));
                builder.setNegativeButton(activity.getString(R.string.lb_cancel), null);
                // Cancel only closes the dialog. Only the positive button passes the item on, with
                // 3 for a favourite and 2 for a food.
                builder.setPositiveButton(activity.getString(R.string.del), new MealDialogClickListener(activity, item, adapter.mode == 0 ? 3 : 2));
                builder.show();
                return;
            }
            Intent intent;
            Bundle bundle = new Bundle();
            // Both edit screens get the same OPTION value; the extra key that carries the JSON
            // tells them the item type.
            bundle.putInt("OPTION", 3);
            if (adapter.mode == 0) {
                intent = new Intent(activity, LogMealActivity.class);
                // The item travels as a JSON string, so the edit screen works on a copy rebuilt
                // from it, not on the object in this list.
                bundle.putString("EDIT_MEAL", new Gson().toJson(item));
            } else {
                intent = new Intent(activity, AddFoodActivity.class);
                bundle.putString("FOOD_ITEM", new Gson().toJson(item));
            }
            intent.putExtras(bundle);
            // This list is not refreshed here; it changes only when setItems is called again.
            activity.startActivity(intent);
        }
    }
}
