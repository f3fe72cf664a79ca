/*
 * Assigns FoodDetailActivity's three view fields from the source view by id, each through
 * findRequiredViewAsType, so a missing view or a wrong type fails while binding rather than later
 * in onCreate.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class FoodDetailActivity_ViewBinding implements Unbinder {

    public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {

        target.mFoodDemo = Utils.findRequiredViewAsType(source, R.id.img_food,"field 'mFoodDemo'", ImageView.class);

        target.mFoodName = Utils.findRequiredViewAsType(source, R.id.txt_food_name,"field 'mFoodName'", TextView.class);

        target.mFoodDescription = Utils.findRequiredViewAsType(source, R.id.txt_food_description,"field 'mFoodDescription'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
