/*
 * Wires a category header row's label, choose text and add icon into a NutritionTypeViewHolder.
 * Debounced taps on the add icon go to the holder's onClick, which reports the header's category
 * to the adapter's listener.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class NutritionFoodAdapter$NutritionTypeViewHolder_ViewBinding implements Unbinder {
    public NutritionFoodAdapter$NutritionTypeViewHolder_ViewBinding(final NutritionFoodAdapter.NutritionTypeViewHolder target, View source) {
        target.mType = Utils.findRequiredViewAsType(source, R.id.txt_nutri_category, "field 'mType'", TextView.class);
        target.mChoose = Utils.findRequiredViewAsType(source, R.id.txt_nutrition_choose, "field 'mChoose'", TextView.class);
        // The add icon is both a field and a click target, so one lookup feeds both the cast and
        // the listener.
        View view = Utils.findRequiredView(source, R.id.img_add, "field 'mAdd' and method 'onClick'");
        target.mAdd = Utils.castView(view, R.id.img_add, "field 'mAdd'", ImageView.class);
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
