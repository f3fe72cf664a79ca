/*
 * Handles the result of a stored-food look-up for one result row. The food comes either from the
 * look-up itself or from the search adapter's current results. Depending on kind, it either opens
 * the detail screen for an answer or saves the food straight away.
 */
package foodui;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodSearchFragment;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

import io.reactivex.functions.Consumer;

/**
 * The answers of FoodSearchFragment's look-ups of a stored food by id: kinds 0 and 1 (found, not
 * stored) open the food's detail, kinds 2 and 3 pick it. A food not stored yet is the search
 * result with that id.
 */
public final class FoodResultConsumer implements Consumer<Object> {
    public final FoodSearchFragment fragment;
    public final long id;
    public final int kind;

    public FoodResultConsumer(FoodSearchFragment fragment, long id, int kind) {
        this.fragment = fragment;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // When the look-up's value is not a Food, the listed search result with the same id is
        // used instead.
        Food food = value instanceof Food ? (Food) value : fragment.searchAdapter.find(id);
        // Nothing happens if the food is neither stored nor still listed.
        if (food == null) {
            return;
        }
        // Kinds 0 and 1 open the detail screen; every other kind, not just 2 and 3, saves.
        if (kind < 2) {
            // As the picker's other tabs: the detail with OPTION 2, its answer under request 1222.
            Intent intent = new Intent(fragment.requireActivity(), FoodDetailActivity.class);
            Bundle bundle = new Bundle();
            // The food travels as JSON text under FOOD_ITEM, so the detail screen must parse it
            // back with the same model.
            bundle.putString("FOOD_ITEM", new Gson().toJson(food));
            bundle.putInt("OPTION", 2);
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, 1222);
        } else {
            // Saving goes through the fragment, which owns the picked-food state.
            fragment.saveFood(food);
        }
    }
}
