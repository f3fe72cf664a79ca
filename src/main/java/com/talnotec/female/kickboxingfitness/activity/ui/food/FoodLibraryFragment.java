/*
 * Fills two RecyclerViews, recent foods and favorite foods, from LiveData queries on the recipe
 * DAO held by the shared NutritionViewModel. onCreate fetches the view model first, onCreateView
 * inflates and binds the views, and onViewCreated wires layout managers, dividers, adapters and
 * observers. onViewCreated reads viewModel.repository, so it depends on onCreate having run. Row
 * actions come back through FoodActionListener, and an edit opens the detail screen.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.R;

import observer.DataObserver;

import com.talnotec.female.kickboxingfitness.platform.model.Food;

/**
 * Lists recent foods and the food library (the liked foods). Taps, adds and removals go through the view model
 * shared with the host activity.
 */
public class FoodLibraryFragment extends Fragment implements FoodActionListener {

    @BindView(R.id.rc_food)
    public RecyclerView mFoodLibList;

    @BindView(R.id.rc_food_recent)
    public RecyclerView mFoodRecent;

    public NutritionViewModel viewModel;
    public MealFavoriteAdapter libraryAdapter, recentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_library, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mFoodLibList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Turned off so this list scrolls with its enclosing scrolling parent instead of on its
        // own; the recent list keeps the default.
        mFoodLibList.setNestedScrollingEnabled(false);

        mFoodRecent.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Index -1 appends the divider after any decorations already on the list.
        mFoodLibList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);
        mFoodRecent.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);

        // Both adapters get this fragment, which implements FoodActionListener, so their row
        // actions come back to the three callbacks below.
        recentAdapter = new MealFavoriteAdapter(this);
        libraryAdapter = new MealFavoriteAdapter(this);

        mFoodRecent.setAdapter(recentAdapter);
        mFoodLibList.setAdapter(libraryAdapter);

        // The activity is the lifecycle owner, so these observers follow the activity's lifecycle
        // rather than this fragment view's. Each DataObserver gets this fragment and its own code,
        // 82 for recent and 83 for favorites.
        viewModel.repository.recipeDao.getFoodRecent().observe(requireActivity(), new DataObserver(this, 82));
        viewModel.repository.recipeDao.getFoodFavorite().observe(requireActivity(), new DataObserver(this, 83));

    }

    @Override
    public void onFoodRemoved(Food item) {
        viewModel.removeFood(item);
    }

    @Override
    public void onFoodAdded(Food item) {
        viewModel.addFood(item);
    }

    @Override
    public void onFoodChanged(Food item) {
        // The food goes as JSON under FOOD_ITEM with OPTION 2, and the result returns to this
        // fragment with request code 1222.
        Intent intent = new Intent(requireActivity(), FoodDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FOOD_ITEM", new Gson().toJson(item));
        bundle.putInt("OPTION", 2);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1222);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the host activity, so every fragment of that activity gets the same
        // NutritionViewModel instance.
        viewModel = new ViewModelProvider(requireActivity()).get(NutritionViewModel.class);
    }
}
