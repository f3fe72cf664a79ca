/*
 * Handles the food detail screen's buttons. Action 0 writes a favorite flag for the shown food
 * through the view model's repository. Every other action serialises the food to JSON, returns it
 * to the caller with an option code and leaves the screen.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

/**
 * Button handler of the food detail screen; {@code action} selects favorite toggling or the returned option.
 */
public final class FoodDetailClickListener
implements View.OnClickListener {
    public final int action;
    public final FoodDetailActivity activity;

    public FoodDetailClickListener(FoodDetailActivity foodDetailActivity, int action) {
        this.action = action;
        this.activity = foodDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                NutritionViewModel viewModel = activity.viewModel;
                long id = activity.food.getId();
                // The value written is the negation of activity.servingSelected, so it depends on
                // that field at the moment of the click.
                boolean favorite = !activity.servingSelected;
                viewModel.repository.updateFavorite(id, favorite);
                return;
            }
            case 1: {
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                // The food travels as JSON under FOOD_ITEM. The caller reads OPTION to tell which
                // button was pressed: 1 here, 5 for action 2, and 4 for any other action.
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.food));
                bundle.putInt("OPTION", 1);
                intent.putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.onBackPressed();
                return;
            }
            case 2: {
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.food));
                bundle.putInt("OPTION", 5);
                intent.putExtras(bundle);
                // This branch reports RESULT_CANCELED while the other returning branches report
                // RESULT_OK, even though its extras are filled the same way.
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.onBackPressed();
                return;
            }
            default: {
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.food));
                bundle.putInt("OPTION", 4);
                intent.putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.onBackPressed();
                return;
            }
        }
    }
}
