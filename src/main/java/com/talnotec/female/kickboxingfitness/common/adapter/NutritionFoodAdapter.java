/*
 * Shows a flat list of FoodItem rows in which each item's viewType picks either a food row (type
 * 1) or a category header, and the adapter's mode decides which controls those rows show. setFoods
 * copies items into the adapter's own list. The RecyclerView then asks for view types, creates
 * holders, which also captures the Context used later, and binds them. Taps come back through the
 * holders' onClick methods: delete removes the row here and tells the listener, toggling a food
 * updates the item and tells the listener, detail opens FoodDetailActivity, and a header's add
 * icon reports its category.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.FoodDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.female.kickboxingfitness.model.FoodItem;

import java.util.ArrayList;
import java.util.List;

public class NutritionFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives deletes, check changes and add requests; each of these actions is skipped while it
     * is null.
     */
    public OnFoodActionListener listener;
    /**
     * Rows in display order; RecyclerView positions index straight into it, so every change needs
     * a matching notify call.
     */
    public List<FoodItem> foods = new ArrayList<>();
    /**
     * Set on each onCreateViewHolder from the parent; binding and clicks rely on it, which works
     * because a holder is created before it is bound.
     */
    public Context context;
    // 0: view only, 1: deletable items, 2: selectable items
    public int mode;
    /**
     * Indexed by category - 1, so categories run 1 to 4; category 2, for example, reads index 1,
     * the protein label.
     */
    public int[] categoryNames = new int[]{R.string.txt_calcium, R.string.txt_protein, R.string.txt_vitamin, R.string.txt_additional};

    /**
     * Copies the items into this adapter's list, so later changes to the caller's list don't reach
     * the rows until setFoods runs again.
     */
    public void setFoods(List<FoodItem> foods) {
        this.foods.clear();
        this.foods.addAll(foods);
        // notify that the whole data set changed
        notifyDataSetChanged();
    }

    public NutritionFoodAdapter(OnFoodActionListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    // item view type
    @Override
    public int getItemViewType(int position) {
        return foods.get(position).viewType;
    }

    // create view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        // Type 1 makes a food row; any other value makes a category header.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nutrition_food_item, viewGroup, false);
            return new NutritionFoodViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nutrition_category_item, viewGroup, false);
            return new NutritionTypeViewHolder(itemView);
        }
    }

    // bind view holder
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FoodItem food = foods.get(position);
        if (viewHolder instanceof NutritionFoodViewHolder) {
            NutritionFoodViewHolder holder = (NutritionFoodViewHolder) viewHolder;
            holder.mFoodName.setText(food.name);
            // A category outside 1 to 4 gives an index outside the array and throws here.
            holder.mFoodType.setText(context.getString(categoryNames[food.category - 1]));
            RequestOptions options = new RequestOptions();
            options.centerCrop().transform(new RoundedCorners(20));
            // The image comes from app assets by the food's id, so id 12 loads food_image/12.webp,
            // center-cropped with corners rounded by 20 pixels.
            Glide.with(context).load(Uri.parse("file:///android_asset/food_image/" + food.id + ".webp")).apply(options).into(holder.mFoodDemo);
            // Set both ways on every bind because a recycled holder still carries the previous
            // row's checkbox state.
            if (food.checked) {
                holder.mCbFood.setChecked(true);
            } else
                holder.mCbFood.setChecked(false);
            // A mode outside 0 to 2 leaves both controls as the recycled holder had them.
            switch (mode) {
                case 0:
                    holder.mCbFood.setVisibility(View.GONE);
                    holder.mDelete.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.mCbFood.setVisibility(View.GONE);
                    holder.mDelete.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.mCbFood.setVisibility(View.VISIBLE);
                    holder.mDelete.setVisibility(View.GONE);
                    break;
            }
        } else if (viewHolder instanceof NutritionTypeViewHolder) {
            // Headers follow the current mode, as their constructor does. A category 4 header
            // never shows the choose label.
            ((NutritionTypeViewHolder) viewHolder).mChoose.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
            ((NutritionTypeViewHolder) viewHolder).mAdd.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
            if (food.category == 4)
                ((NutritionTypeViewHolder) viewHolder).mChoose.setVisibility(View.GONE);
            ((NutritionTypeViewHolder) viewHolder).mType.setText(context.getString(categoryNames[food.category - 1]));
        }
    }


    // item count
    @Override
    public int getItemCount() {
        return foods.size();
    }

    /**
     * This rebinds all rows so food and header rows pick up the new mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * The holders pass a food's id, not a list index, to onDeleteClicked and onCheckedChanged, and
     * a header's category to onAddClicked.
     */
    public interface OnFoodActionListener {
        void onDeleteClicked(int foodIndex);

        void onAddClicked(int category);

        void onCheckedChanged(int foodIndex, boolean isChecked);
    }

    public class NutritionFoodViewHolder extends RecyclerView.ViewHolder {
        public TextView mFoodName;
        public TextView mFoodType;
        public CheckBox mCbFood;
        public ImageView mFoodDemo;
        public ImageView mDelete;

        public NutritionFoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * All three of the row's click listeners land here; the clicked view's id picks the
         * action.
         */
        public void onClick(View v) {
            // getAdapterPosition() is the holder's adapter position, NO_POSITION when it has none
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Skips a stale position left behind after the list shrank.
            if (getAdapterPosition() >= foods.size())
                return;
            FoodItem foodItem = foods.get(getAdapterPosition());
            switch (v.getId()) {
                case R.id.img_delete:
                    if (listener != null) {
                        // The listener hears the id first, then the row leaves the list and
                        // RecyclerView is told one item went; without a listener the row stays.
                        listener.onDeleteClicked(foodItem.id);
                        int position = getAdapterPosition();
                        foods.remove(position);
                        // notify that one item was removed at this position
                        notifyItemRangeRemoved(position, 1);
                    }
                    break;
                case R.id.img_detail:
                    Intent intent = new Intent(context, FoodDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole item travels to the detail screen under the key "FOOD", so
                    // FoodItem has to be Parcelable.
                    bundle.putParcelable("FOOD", foodItem);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
                case R.id.container:
                    // A tap anywhere on the row flips the checkbox; with a listener, the new state
                    // is reported and stored on the item so the next bind shows it again.
                    mCbFood.setChecked(!mCbFood.isChecked());
                    if (listener != null) {
                        listener.onCheckedChanged(foodItem.id, mCbFood.isChecked());
                        foods.get(getAdapterPosition()).checked = mCbFood.isChecked();
                    }
                    break;
            }
        }
    }

    public class NutritionTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView mType;
        public TextView mChoose;
        public ImageView mAdd;

        public NutritionTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Visibility starts from the mode at the time the holder is created; each bind applies
            // the current one.
            switch (mode) {
                case 0:
                    mChoose.setVisibility(View.GONE);
                    mAdd.setVisibility(View.GONE);
                    break;
                case 1:
                    mChoose.setVisibility(View.VISIBLE);
                    mAdd.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mChoose.setVisibility(View.VISIBLE);
                    mAdd.setVisibility(View.GONE);
                    break;
            }
        }

        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (v.getId()) {
                case R.id.img_add:
                    if (listener != null) {
                        // Sends the header item's category, so the header of category 3 reports 3.
                        listener.onAddClicked(foods.get(getAdapterPosition()).category);
                    }
                    break;
            }
        }
    }
}
