/*
 * Feeds a RecyclerView with nutrient rows, app cards or tip rows, chosen once by the constructor
 * argument. The caller assigns items before the list is shown, and getItemCount reads it directly.
 * onCreateViewHolder inflates the layout for that fixed kind and stores the parent's Context.
 * onBindViewHolder then uses that Context for strings and Glide, so binding relies on a holder
 * having been created first.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.AppInfo;
import com.talnotec.female.kickboxingfitness.model.FoodEntry;
import com.talnotec.female.kickboxingfitness.model.FoodItem;

import com.talnotec.female.kickboxingfitness.common.adapter.AppViewHolder;
import app.adapter.TipViewHolder;

import java.util.ArrayList;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;


/**
 * One adapter for three row kinds, fixed at construction. Items must be FoodEntry, AppInfo or FoodItem
 * to match, since they are cast without checks.
 */
public final class FoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any value other than FOOD_TYPE_NUTRITION or FOOD_TYPE_APP goes to the tip branches, not only
     * FOOD_TYPE_TIP.
     */
    public static final int FOOD_TYPE_NUTRITION = 0;
    public static final int FOOD_TYPE_APP = 1;
    public static final int FOOD_TYPE_TIP = 2;

    /**
     * Kept in a field because getItemViewType is not overridden. The viewType argument that
     * RecyclerView passes to onCreateViewHolder is therefore 0, and it is ignored.
     */
    public final int viewType;

    /**
     * Must be assigned before the adapter is attached, since getItemCount calls size() on it.
     */
    public ArrayList items;
    /**
     * Set from the parent view each time a holder is created, and reused when binding.
     */
    public Context context;

    public FoodAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Meant only for nutrition rows: it sets a FoodEntry's amount and redraws that row. An index
     * at or past the list size is ignored, so index 3 in a 3-item list does nothing.
     */
    public void updateAmount(float amount, int index) {
        if (index < items.size()) {
            ((FoodEntry)items.get(index)).amount = amount;
            notifyItemChanged(index);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (this.viewType) {
            case FOOD_TYPE_NUTRITION: {
                this.context = parent.getContext();
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_food_nutrient, parent, false);
                NutritionViewHolder nutritionViewHolder = new NutritionViewHolder(itemView);
                nutritionViewHolder.nameView = itemView.findViewById(R.id.name);
                nutritionViewHolder.progressView = itemView.findViewById(R.id.progress);
                nutritionViewHolder.detailView = itemView.findViewById(R.id.detail);
                return nutritionViewHolder;
            }

            case FOOD_TYPE_APP: {
                this.context = parent.getContext();
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_app_card, parent, false);
                AppViewHolder appViewHolder = new AppViewHolder(itemView);
                appViewHolder.appName = itemView.findViewById(R.id.app_name);
                appViewHolder.descriptions = itemView.findViewById(R.id.descriptions);
                appViewHolder.iconView = itemView.findViewById(R.id.app_icon);
                appViewHolder.promotion = itemView.findViewById(R.id.promotion);
                appViewHolder.actionButton = itemView.findViewById(R.id.action_button);
                return appViewHolder;
            }

            default: {
                this.context = parent.getContext();
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_tip, parent, false);
                return new TipViewHolder(this, itemView);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case FOOD_TYPE_NUTRITION: {
                NutritionViewHolder nutritionViewHolder = (NutritionViewHolder) holder;
                FoodEntry foodEntry = (FoodEntry) items.get(position);
                // For example, name Rice, amount 150 and unit g give "Rice 150.0 g". String.format
                // uses the default locale, so the decimal mark may be a comma.
                nutritionViewHolder.nameView.setText(String.format("%s %.1f %s", foodEntry.name,foodEntry.amount,foodEntry.unit));
                nutritionViewHolder.progressView.setNutritionData(foodEntry);
                // The detail text is the per-100g label, a colon and a line break, then the
                // entry's nutrients text.
                String detail = context.getString(R.string.per_100g) +
                        ":\n" +
                        foodEntry.nutrients;
                nutritionViewHolder.detailView.setText(detail);
                break;
            }

            case FOOD_TYPE_APP: {
                AppViewHolder appViewHolder = (AppViewHolder) holder;
                if (position != RecyclerView.NO_POSITION) {
                    AppInfo appInfo = (AppInfo) items.get(position);

                    appViewHolder.descriptions.setText(appInfo.getDescriptions());
                    appViewHolder.appName.setText(appInfo.getAppName());
                    appViewHolder.promotion.setText(appInfo.getPromotion());

                    RequestOptions options = new RequestOptions();
                    options.centerCrop();
                    // Icons are read from the assets' ads folder by the file name stored in
                    // AppInfo.
                    Glide.with(context)
                            .load(Uri.parse("file:///android_asset/ads/" + appInfo.getIcon())).apply(options)
                            .into(appViewHolder.iconView);

                    // A new ClickRouter is attached on each bind, replacing the listener left from
                    // the holder's previous item.
                    appViewHolder.actionButton.setOnClickListener(new ClickRouter(5, this, appInfo));
                }
                break;
            }

            default: {
                TipViewHolder tipViewHolder = (TipViewHolder) holder;
                if (position != RecyclerView.NO_POSITION) {
                    FoodItem tip = (FoodItem) items.get(position);

                    RequestOptions options = new RequestOptions();
                    options.centerCrop().transform(new RoundedCorners(20));
                    // Uses the same asset path and rounding as TipDetailActivity, so a row image
                    // matches its detail cover; id 12 loads food_image/t12.webp.
                    Glide.with(this.context)
                            .load(Uri.parse("file:///android_asset/food_image/t" + tip.id + ".webp")).apply(options)
                            .into(tipViewHolder.tipImage);

                    tipViewHolder.tipTitle.setText(tip.title);
                }
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), so the switch does not change the count.
        switch (viewType){
            case FOOD_TYPE_NUTRITION:
                return items.size();

            case FOOD_TYPE_APP:
            case FOOD_TYPE_TIP:
            default:
                return items.size();
        }
    }

}
