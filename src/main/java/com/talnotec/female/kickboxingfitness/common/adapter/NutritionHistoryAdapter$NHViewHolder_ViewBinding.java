/*
 * Wires a history row's day label, food count and status icon into an NHViewHolder and keeps the
 * row's container as a plain View. Debounced taps on that container go to the holder's onClick,
 * which reports the row's position.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class NutritionHistoryAdapter$NHViewHolder_ViewBinding implements Unbinder {
    public NutritionHistoryAdapter$NHViewHolder_ViewBinding(final NutritionHistoryAdapter.NHViewHolder target, View source) {
        target.mNutritionDay = Utils.findRequiredViewAsType(source, R.id.txt_nutrition_day, "field 'mNutritionDay'", TextView.class);
        target.mFoodsNumber = Utils.findRequiredViewAsType(source, R.id.txt_nutrition_food_number, "field 'mFoodsNumber'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.img_nutrition_status, "field 'mStatus'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onClick'");
        target.mContainer = view;
        // The holder implements View.OnClickListener itself, but the container gets this
        // debouncing wrapper, which forwards each accepted tap to it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Leaves the holder's fields as they were set.
     */
    @Override
    public void unbind() {
    }
}
