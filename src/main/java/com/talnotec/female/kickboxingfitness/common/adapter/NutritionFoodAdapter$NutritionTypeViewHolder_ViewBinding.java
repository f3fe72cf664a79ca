package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.talnotec.female.kickboxingfitness.R;

/**
 * Binds the header views. Only img_add gets a click listener, so that is the only id the holder's
 * onClick sees.
 */
public class NutritionFoodAdapter$NutritionTypeViewHolder_ViewBinding implements Unbinder {
    public NutritionFoodAdapter$NutritionTypeViewHolder_ViewBinding(final NutritionFoodAdapter.NutritionTypeViewHolder target, View source) {
        target.mType = c_2.b(source, R.id.txt_nutri_category, "field 'mType'", TextView.class);
        target.mChoose = c_2.b(source, R.id.txt_nutrition_choose, "field 'mChoose'", TextView.class);
        View view = c_2.a(source, R.id.img_add, "field 'mAdd' and method 'onClick'");
        target.mAdd = c_2.a(view, R.id.img_add, "field 'mAdd'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
