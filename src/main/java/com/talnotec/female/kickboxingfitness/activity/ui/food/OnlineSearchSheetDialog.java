/*
 * Runs one online food search and shows the results in a bottom sheet. displaySheet builds the
 * sheet with a progress bar, then sends the request with this object as its ResponseListener. The
 * client's callback then fills resultList or shows the empty text. The view fields are set only in
 * displaySheet, so it must run before any callback arrives.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Recipe;
import com.talnotec.female.kickboxingfitness.platform.model.Response;
import com.talnotec.female.kickboxingfitness.platform.model.Serving;

import java.util.List;

import api.ApiClient;
import api.ResponseListener;

/**
 * Bottom sheet that searches the food server for foods named like the given one and lists them
 * with their calories per serving.
 */
public class OnlineSearchSheetDialog implements ResponseListener {
    public final String query;
    public BottomSheetDialog sheet;
    public ProgressBar progressBar;
    public TextView emptyText;
    public LinearLayout resultList;

    public OnlineSearchSheetDialog(String query) {
        this.query = query;
    }

    public void displaySheet(Context context) {
        // Inflated without a parent because the sheet that will hold it does not exist yet.
        View view = LayoutInflater.from(context).inflate(R.layout.sheet_online_search, null, false);
        ((TextView) view.findViewById(R.id.title_text)).setText(context.getString(R.string.online_results_for, query));
        progressBar = view.findViewById(R.id.progress_bar);
        emptyText = view.findViewById(R.id.empty_text);
        resultList = view.findViewById(R.id.result_list);
        sheet = new BottomSheetDialog(context);
        sheet.setContentView(view);
        sheet.show();
        ApiClient client = new ApiClient("API_KEY_PLACEHOLDER_1", "SECRET_PLACEHOLDER_1", this);
        // The search is sent after the sheet is shown, so the progress bar is visible while it
        // runs.
        client.sendRequest(w2.l_2.a(context), client.urlBuilder.buildFoodSearchUrl(query), 1);
    }

    @Override
    public void onFoodListResponse(Response response) {
        progressBar.setVisibility(View.GONE);
        List<Food> foods = (List<Food>) response.results;
        // An empty result shows the empty text; otherwise each food is appended as one row.
        emptyText.setVisibility(foods.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(resultList.getContext());
        for (Food food : foods) {
            View row = inflater.inflate(R.layout.item_recipe, resultList, false);
            // Uses the food's serving at defaultServingIndex, shown as whole calories plus its
            // measurement, e.g. "52 Cal | 100 g".
            Serving serving = food.getServings().get(food.defaultServingIndex);
            ((TextView) row.findViewById(R.id.name_text)).setText(food.getName());
            ((TextView) row.findViewById(R.id.calorie_text)).setText(String.format("%.0f Cal | %s",
                    serving.getCaloriesPerServing(), serving.getMeasurementDescription()));
            resultList.addView(row);
        }
    }

    @Override
    public void onRecipeListResponse(Response<Recipe> response) {
    }

    @Override
    public void onFoodResponse(Food response) {
    }

    @Override
    public void onRecipeSearchCleared() {
        // A cleared search ends like an empty one, with the spinner off and the empty text on.
        progressBar.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }
}
