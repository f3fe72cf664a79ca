package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.talnotec.female.kickboxingfitness.R;

/**
 * Binds the food row views by id. Clicks on delete, detail and the whole container all go to the
 * holder's onClick, which switches on the view id.
 */
public class NutritionFoodAdapter$NutritionFoodViewHolder_ViewBinding implements Unbinder {
    public NutritionFoodAdapter$NutritionFoodViewHolder_ViewBinding(final NutritionFoodAdapter.NutritionFoodViewHolder target, View source) {
        target.mFoodName = c_2.b(source, R.id.txt_food_name, "field 'mFoodName'", TextView.class);
        target.mFoodType = c_2.b(source, R.id.txt_food_type, "field 'mFoodType'", TextView.class);
        target.mCbFood = c_2.b(source, R.id.cb_food, "field 'mCbFood'", CheckBox.class);
        target.mFoodDemo = c_2.b(source, R.id.img_food, "field 'mFoodDemo'", ImageView.class);
        // img_delete is both a field and a click target, so it is looked up once and then used for
        // both.
        View view = c_2.a(source, R.id.img_delete, "field 'mDelete' and method 'onClick'");
        target.mDelete = c_2.a(view, R.id.img_delete, "field 'mDelete'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        c_2.a(source, R.id.img_detail, "method 'onClick'").setOnClickListener(
                new b_2() {
                    @Override
                    public void a(View v) {
                        target.onClick(v);
                    }
                }
        );
        c_2.a(source, R.id.container, "method 'onClick'").setOnClickListener(
                new b_2() {
                    @Override
                    public void a(View v) {
                        target.onClick(v);
                    }
                }
        );
    }

    @Override
    public void unbind() {
    }
}
