/*
 * Searches recipes by text and shows the results in a list. onCreate builds the request queue and
 * an ApiClient that has this fragment as its listener. onCreateView binds the search box and the
 * list, and onViewCreated attaches the query listener and a RecipeAdapter. Submitting a query or
 * selecting a recipe id sends a request through the ApiClient. A recipe-list response replaces the
 * adapter's rows, and the other response callbacks only print or do nothing.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import api.ResponseListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;

import adapter.RecipeAdapter;
import adapter.RecipeItemListener;

import java.util.List;

import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Recipe;

import com.talnotec.female.kickboxingfitness.platform.model.Response;

import com.android.volley.RequestQueue;

import w2.l_2;

public class RecipeSearchFragment extends Fragment implements SearchView.OnQueryTextListener, ResponseListener, RecipeItemListener {
    @BindView(R.id.rc_recipe)
    public RecyclerView rcRecipe;

    @BindView(R.id.at_recipe_search)
    public SearchView searchView;
    public RecipeAdapter recipeAdapter;
    public ApiClient recipePresenter;
    public RequestQueue requestQueue;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            long date = getArguments().getLong("DATE");
            int meal = getArguments().getInt("RECIPE");
        }

        String API_KEY;
        String PRIVATE_KEY;

        // Both keys are chosen by the same test on the application's package name, so the two
        // always come from one matching pair.
        API_KEY = FitnessApplication.getInstance(getContext()).getPackageName().contains("haza") ? "API_KEY_PLACEHOLDER_1" : "API_KEY_PLACEHOLDER_2";
        PRIVATE_KEY = FitnessApplication.getInstance(getContext()).getPackageName().contains("haza") ? "SECRET_PLACEHOLDER_1" : "SECRET_PLACEHOLDER_2";

        // requestQueue and recipePresenter are set only here and are used by every request, so
        // this must run before a query is submitted or a recipe is selected.
        requestQueue = l_2.a(getContext());
        recipePresenter = new ApiClient(API_KEY, PRIVATE_KEY, this);
    }

    @Override
    public final void onRecipeDateChanged(long date) {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recipe_search, container, false);
        // Binding fills rcRecipe and searchView, which onViewCreated dereferences, so
        // onViewCreated must run after this step.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        searchView.setOnQueryTextListener(this);

        getContext();
        rcRecipe.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The adapter is given this fragment as its item listener, so its callbacks come back into
        // this class.
        recipeAdapter = new RecipeAdapter(this);

        rcRecipe.setAdapter(recipeAdapter);
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {

        // If building the URL or sending fails, the exception is only printed and the list keeps
        // its previous rows.
        try {
            String searchUrl = recipePresenter.urlBuilder.buildSearchUrl(query);
            recipePresenter.sendRequest(requestQueue, searchUrl, 3);

        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
        // Returning false tells the SearchView that the listener did not fully handle the query,
        // so it still runs its default submit behaviour.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {

        // Typing sends no request; only a submitted query starts a search.
        return false;
    }

    @Override
    public final void onRecipeListResponse(Response<Recipe> response) {

        // response.results must be non-null, because its size and its elements are read right
        // away.
        List<Recipe> recipeList = response.results;
        recipeAdapter.recipes.clear();
        recipeAdapter.recipes.addAll(recipeList);
        // The flags are rebuilt so that each index matches a row of the new list. For example, 12
        // results give 12 false flags, and an empty result leaves the list empty with a
        // zero-length array.
        recipeAdapter.selectedStates = new boolean[recipeList.size()];
        for (int i = 0; i < recipeList.size(); i++) {
            recipeAdapter.selectedStates[i] = false;
        }
        recipeAdapter.notifyDataSetChanged();

        Log.d("HAHA", "RECIPE_____________Size= " + recipeList.size());

    }

    @Override
    public final void onFoodResponse(Food response) {
        System.out.println("ResponseListener onFoodResponse");

    }

    @Override
    public final void onFoodListResponse(Response response) {
        System.out.println("ResponseListener onFoodListRespone");
    }

    @Override
    public final void onRecipeSearchCleared() {

    }


    @Override
    public final void onRecipeIdSelected(long id) {
        try {
            // The single-recipe request uses the same queue and client as the search. Its reply
            // returns through the listener that was handed to ApiClient in onCreate.
            recipePresenter.sendRequest(requestQueue, recipePresenter.urlBuilder.buildGetUrl(id), 4);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
    }

    @Override
    public final void onRecipeFavoriteChanged(long id) {

    }
}
