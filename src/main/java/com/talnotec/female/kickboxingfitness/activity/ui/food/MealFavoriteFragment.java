/*
 * Shows two lists: favorite meals in the inner FavoriteMealAdapter, and the user's own foods in a
 * MealFavoriteAdapter. onCreate fetches the activity-scoped NutritionViewModel before
 * onViewCreated observes the DAO queries getMealFavorites and getMyFood. Food rows report back
 * through FoodActionListener and meal rows through ClickRouter. removeMealFoods takes a whole
 * meal's foods out of the shared selection in foodsLiveData.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.R;

import observer.DataObserver;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;
import com.talnotec.female.kickboxingfitness.common.adapter.MealViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.talnotec.female.kickboxingfitness.model.MealFavorite;

import com.talnotec.female.kickboxingfitness.platform.model.Food;

public class MealFavoriteFragment extends Fragment implements FoodActionListener {

    @BindView(R.id.rc_meal_fav)
    public RecyclerView mMealFavList;

    @BindView(R.id.rc_my_food)
    public RecyclerView mMyFoodList;

    public FavoriteMealAdapter mealAdapter;

    public MealFavoriteAdapter myFoodAdapter;
    public NutritionViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meal_favorite, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The meal adapter takes no listener; its rows send clicks through ClickRouter with this
        // fragment instead.
        mealAdapter = new FavoriteMealAdapter();
        mMealFavList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mMealFavList.setNestedScrollingEnabled(false);
        mMealFavList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);
        mMealFavList.setAdapter(mealAdapter);

        myFoodAdapter = new MealFavoriteAdapter(this);
        mMyFoodList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mMyFoodList.setAdapter(myFoodAdapter);
        mMyFoodList.setNestedScrollingEnabled(false);
        mMyFoodList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);

        // Observed with the activity as lifecycle owner; each DataObserver gets this fragment and
        // its own code, 84 for meals and 85 for own foods.
        viewModel.repository.recipeDao.getMealFavorites().observe(requireActivity(), new DataObserver(this, 84));
        viewModel.repository.recipeDao.getMyFood().observe(requireActivity(), new DataObserver(this, 85));
    }

    @OnClick(R.id.txt_add_food)
    public void addFood() {
        // Opens AddFoodActivity without waiting for a result.
        startActivity(new Intent(requireActivity(), AddFoodActivity.class));
    }

    /**
     * Adapter for favorite meals. items holds MealFavorite objects, which are cast when a row is
     * bound.
     */
    public final class FavoriteMealAdapter extends RecyclerView.Adapter {
        /**
         * Raw list: onBindViewHolder casts each entry to MealFavorite, so any other type stored
         * here throws ClassCastException on bind.
         */
        public ArrayList items = new ArrayList();
        /**
         * One flag per row, indexed by adapter position. The favourites' observer sizes it to the
         * list each time the list arrives.
         */
        public boolean[] selected = new boolean[100];

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_search_item, parent, false);
            return new MealViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MealViewHolder vh = (MealViewHolder) holder;
            MealFavorite entry = (MealFavorite) this.items.get(position);
            vh.titleText.setText(entry.name);
            // For energy 250 and descriptions "1 cup" the line reads "250 Cal | 1 cup"; the
            // empty-string prefix turns the energy into text.
            vh.detailText.setText("" + entry.energy + " Cal | " + entry.descriptions);
            vh.detailText.setVisibility(View.VISIBLE);
            // selected must have at least getItemCount entries or this index throws. Both branches
            // set the action view and icon, since a recycled holder keeps the previous row's
            // state.
            if (selected[position]) {
                vh.actionView.setVisibility(View.GONE);
                vh.checkIcon.setImageResource(R.drawable.ic_done);
            } else {
                vh.actionView.setVisibility(View.VISIBLE);
                vh.checkIcon.setImageResource(R.drawable.ic_verified);
            }
            // Row and icon clicks go to ClickRouter with codes 80 and 81 and the position captured
            // at bind time.
            vh.itemView.setOnClickListener(new ClickRouter(80, MealFavoriteFragment.this, position));
            vh.checkIcon.setOnClickListener(new ClickRouter(81, MealFavoriteFragment.this, position));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            args.getLong("DATE");
            args.getInt("RECIPE");
        }

        // Activity-scoped, so this fragment edits the same foodsLiveData that the other fragments
        // read.
        viewModel = new ViewModelProvider(requireActivity()).get(NutritionViewModel.class);

    }

    /**
     * Removes each of the meal's foods from the shared selection, one matching entry per food. The
     * edited list then goes back to foodsLiveData.
     */
    public final void removeMealFoods(MealFavorite entry) {
        List<Food> foods = entry.foods;
        List<Food> list = viewModel.foodsLiveData.getValue();
        for (int i = 0; i < foods.size(); i++) {
            Food food = foods.get(i);
            for (int j = 0; j < list.size(); j++) {
                // Example: meal foods with ids 3, 3, 8 against a selection 3, 8, 3, 5 remove the
                // first 3, then the next 3, then 8, leaving 5; a food absent from the selection
                // changes nothing.
                if (food.getId().equals(list.get(j).getId())) {
                    list.remove(j);
                    break;
                }
            }
        }
        viewModel.foodsLiveData.setValue(list);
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
}
