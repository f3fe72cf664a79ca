/*
 * Wires a food row's views into a NutritionFoodViewHolder and sends its taps to that holder. The
 * constructor finds each view by id in the row and stores it in the holder's public field. It
 * attaches debouncing click listeners to the delete icon, the detail icon and the whole container.
 * All three call the holder's single onClick, which branches on the clicked view's id.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class NutritionFoodAdapter$NutritionFoodViewHolder_ViewBinding implements Unbinder {
    public NutritionFoodAdapter$NutritionFoodViewHolder_ViewBinding(final NutritionFoodAdapter.NutritionFoodViewHolder target, View source) {
        // Each required lookup throws if the row has no view with that id or the view has another
        // type; the quoted text names the field in that error.
        target.mFoodName = Utils.findRequiredViewAsType(source, R.id.txt_food_name, "field 'mFoodName'", TextView.class);
        target.mFoodType = Utils.findRequiredViewAsType(source, R.id.txt_food_type, "field 'mFoodType'", TextView.class);
        target.mCbFood = Utils.findRequiredViewAsType(source, R.id.cb_food, "field 'mCbFood'", CheckBox.class);
        target.mFoodDemo = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'mFoodDemo'", ImageView.class);
        // The delete icon is both a field and a click target, so it is looked up once, then cast
        // and given a listener.
        View view = Utils.findRequiredView(source, R.id.img_delete, "field 'mDelete' and method 'onClick'");
        target.mDelete = Utils.castView(view, R.id.img_delete, "field 'mDelete'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.img_detail, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
        Utils.findRequiredView(source, R.id.container, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
    }

    /**
     * Leaves the holder's fields as they were set.
     */
    @Override
    public void unbind() {
    }
}
