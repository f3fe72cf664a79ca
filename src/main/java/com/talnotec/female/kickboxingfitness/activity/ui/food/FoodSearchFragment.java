/*
 * Runs an online food search and tracks which result rows the user has chosen. onQueryTextSubmit
 * sends the request and empties the list, and results arrive through the ResponseListener callback
 * onFoodListResponse, which refills the adapter with one selection flag per row. Row actions
 * arrive through FoodActions: loadFood and selectFood read a stored food on a background thread
 * and hand it to FoodResultConsumer on the main thread. saveFood and removeFood edit the shared
 * view model's food list, and currentFoodId links selectFood to the later saveFood that marks the
 * row.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.utils.RecipeDatabase;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import foodui.FoodActions;
import foodui.FoodResultConsumer;
import foodui.SearchResultAdapter;

import java.util.List;

import api.ApiClient;
import api.ResponseListener;

import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Recipe;

import com.talnotec.female.kickboxingfitness.platform.model.Response;

import com.android.volley.RequestQueue;

import w2.l_2;

import tasks.RecipeSaveTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

/**
 * Searches foods online, shows the results, and adds or removes chosen foods in the shared selection.
 */
public class FoodSearchFragment extends Fragment implements SearchView.OnQueryTextListener, ResponseListener, FoodActions {

    @BindView(R.id.search_food)
    public SearchView searchView;

    @BindView(R.id.rc_food_search)
    public RecyclerView mFoodSearch;

    public NutritionViewModel viewModel;
    public SearchResultAdapter searchAdapter;
    public String[] locales;
    public RequestQueue requestQueue;
    public ApiClient searchHelper;
    public AppSettings preferences;
    /**
     * Id from the latest selectFood; saveFood marks a row selected only when the saved food's id
     * matches it. Holds 102 until selectFood first runs.
     */
    public long currentFoodId = 102L;
    public static final int DEFAULT_VALUE = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        preferences = AppSettings.getInstance(requireContext());
        mFoodSearch.setLayoutManager(new LinearLayoutManager(requireContext()));
        mFoodSearch.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);

        searchAdapter = new SearchResultAdapter(this);
        mFoodSearch.setAdapter(searchAdapter);
        // The package name picks which of two key and secret pairs ApiClient gets: names
        // containing "haza" take the first pair, all others the second.
        String apiKey = FitnessApplication.getInstance(requireActivity()).getPackageName().contains("haza")
                ? "API_KEY_PLACEHOLDER_1" : "API_KEY_PLACEHOLDER_2";
        String apiSecret = FitnessApplication.getInstance(requireActivity()).getPackageName().contains("haza")
                ? "API_SECRET_PLACEHOLDER_1" : "API_SECRET_PLACEHOLDER_2";
        // Splitting on "_" turns "en_US" into language "en" at index 0 and region "US" at index 1;
        // any other part count, such as "en", falls back to the device locale's language and
        // country.
        locales = preferences.getLocaleCode().split("_");
        if(locales.length != 2) {
            locales = new String[]{requireContext().getResources().getConfiguration().locale.getLanguage(), requireContext().getResources().getConfiguration().locale.getCountry()};
        }
        Log.d("HAHA", "region=" + locales[1] + " language =" + locales[0]);

        requestQueue = l_2.a(requireContext());
        searchHelper = new ApiClient(apiKey, apiSecret, this);
        // Registered last, after requestQueue and searchHelper exist, since onQueryTextSubmit uses
        // both.
        searchView.setOnQueryTextListener(this);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        String region = locales[1];
        String language = locales[0];
        try {
            // Sent with request code 1 and a URL built from the query; a thrown exception is only
            // printed, so the analytics event is still logged and the list still cleared.
            searchHelper.sendRequest(requestQueue, searchHelper.urlBuilder.buildFoodSearchUrl(query), 1);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
        Bundle mFirebaseAnalyticsBundle = new Bundle();
        mFirebaseAnalyticsBundle.putString("Query", query);
        FirebaseAnalytics.getInstance(requireContext()).logEvent("search_new_food_scr_food_search", mFirebaseAnalyticsBundle);

        // Resets the old selection flags before the items are emptied. New flags are sized in
        // onFoodListResponse.
        for (int i = 0; i < searchAdapter.items.size(); i++) {
            searchAdapter.selected[i] = false;
        }
        searchAdapter.items.clear();
        searchAdapter.notifyDataSetChanged();
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public void onRecipeListResponse(Response<Recipe> response) {
        System.out.println("ResponseListener onRecipeListRespone");
    }

    @Override
    public void onFoodListResponse(Response response) {
        // Replaces rather than appends, and the flag array is reallocated to the new size, so 12
        // results give 12 false flags and selected stays aligned with items by position.
        searchAdapter.items.clear();
        searchAdapter.items.addAll(response.results);
        searchAdapter.selected = new boolean[response.results.size()];
        for (int i = 0; i < response.results.size(); i++) {
            searchAdapter.selected[i] = false;
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRecipeSearchCleared() {

    }

    @Override
    public void onFoodResponse(Food response) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadFood(long id) {
        // getFoodNow runs on the io scheduler and its result is delivered on the main thread; a
        // success goes to the first FoodResultConsumer (code 0), an error to the second (code 1).
        new SingleObserveOn<>(viewModel.repository.recipeDao.getFoodNow(id), AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ConsumerSingleObserver<>(new FoodResultConsumer(this, id, 0), new FoodResultConsumer(this, id, 1)));
    }

    @SuppressLint("CheckResult")
    @Override
    public void selectFood(long id) {
        // Recorded before the lookup starts so a later saveFood can compare against it; success
        // and error go to consumers with codes 2 and 3.
        currentFoodId = id;
        new SingleObserveOn<>(viewModel.repository.recipeDao.getFoodNow(id), AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ConsumerSingleObserver<>(new FoodResultConsumer(this, id, 2), new FoodResultConsumer(this, id, 3)));
    }

    @Override
    public void removeFood(long id) {
        // Unmarks the row first, then drops the first selected food with this id and hands the
        // edited list back to foodsLiveData.
        searchAdapter.setFoodSelected(false, id);
        List<Food> list = viewModel.foodsLiveData.getValue();
        for (int i = 0; i < list.size(); i++) {
            // Only the first matching entry is removed, so a food present twice keeps one copy.
            if (list.get(i).getId().equals(id)) {
                list.remove(i);
                break;
            }
        }
        // setValue must be called on the main thread, and it notifies observers even though the
        // same list object is passed back.
        viewModel.foodsLiveData.setValue(list);
    }

    @Override
    public void saveFood(Food item) {
        viewModel.addFood(item);
        // The store runs as a RecipeSaveTask with code 1 on the database write executor, off the
        // main thread, so it may finish after this method returns.
        RecipeDatabase.databaseWriteExecutor.execute(new RecipeSaveTask(1, viewModel.repository, item));
        // Example: after selectFood(7), saving a food with id 7 marks its row selected, while
        // saving id 9 leaves the rows as they were.
        if(item.getId().longValue() == currentFoodId) searchAdapter.setFoodSelected(true, item.getId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(NutritionViewModel.class);
    }
}
