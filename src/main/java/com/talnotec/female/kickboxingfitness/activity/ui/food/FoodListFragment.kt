/*
 * Shows two lists inside a scroll view, one fed by the dao's getMealFavorites query and one by
 * getMyFood, and turns the food actions raised by their rows into calls on a NutritionViewModel
 * shared with the hosting activity. onCreate fetches that view model, onCreateView builds the
 * binding, and onViewCreated then wires the adapters and registers both observers. The observers
 * use the activity as lifecycle owner, so they stay registered for the activity's lifetime rather
 * than the view's. removeFavoriteFoods edits the view model's food list in place and sets it back
 * to publish the change.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food

import com.talnotec.female.kickboxingfitness.utils.ClickRouter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.talnotec.female.kickboxingfitness.model.MealFavorite
import com.talnotec.female.kickboxingfitness.platform.model.Food
import com.talnotec.female.kickboxingfitness.utils.RecipeDao
import com.talnotec.female.kickboxingfitness.databinding.MyFoodBinding
import com.talnotec.female.kickboxingfitness.customui.SpacingItemDecoration

class FoodListFragment : Fragment(), FoodActionListener {
    /**
     * Assigned only in onCreateView, so reading it any earlier throws.
     */
    lateinit var binding: MyFoodBinding
    lateinit var favoriteAdapter: MealFavoriteAdapter
    lateinit var myFoodAdapter: MealFavoriteAdapter
    lateinit var viewModel: NutritionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = this.arguments
        if (bundle != null) {
            bundle.getLong("DATE")
            requireArguments().getInt("RECIPE")
        }
        // Share the view model of the hosting activity
        val owner = requireActivity()
        val store = owner.viewModelStore
        val factory = owner.defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory)
        val modelClass = NutritionViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key equals the one ViewModelProvider forms for a plain get(class) call: the
        // DefaultKey prefix followed by the full name of NutritionViewModel. This therefore
        // returns the same instance as any such lookup in the activity's store.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater and no parent. The container argument is
        // not used, and the fragment manager attaches the returned root.
        val view: View = layoutInflater.inflate(2131558537, null, false)
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first view that is absent.
        var missingId = 2131362566
        val mealList = ViewBindings.findChildViewById(view, 2131362566) as RecyclerView?
        if (mealList != null) {
            missingId = 2131362568
            val foodList = ViewBindings.findChildViewById(view, 2131362568) as RecyclerView?
            if (foodList != null) {
                missingId = 2131362806
                val actionText = ViewBindings.findChildViewById(view, 2131362806) as TextView?
                if (actionText != null) {
                    // The layout's root must be a NestedScrollView; any other type throws
                    // ClassCastException here.
                    val root = view as NestedScrollView
                    binding = MyFoodBinding(root, mealList, foodList, actionText)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        favoriteAdapter = MealFavoriteAdapter(this)
        binding.mealList.layoutManager = LinearLayoutManager(requireContext())
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        binding.mealList.setNestedScrollingEnabled(false)
        // Index -1 appends the decoration after any already present.
        binding.mealList.addItemDecoration(SpacingItemDecoration(requireContext()), -1)
        binding.mealList.setAdapter(favoriteAdapter)
        myFoodAdapter = MealFavoriteAdapter(this as FoodActionListener)
        binding.foodList.layoutManager = LinearLayoutManager(requireContext())
        binding.foodList.setAdapter(myFoodAdapter)
        binding.foodList.setNestedScrollingEnabled(false)
        binding.foodList.addItemDecoration(SpacingItemDecoration(requireContext()), -1)
        (viewModel.repository.dao as RecipeDao).getMealFavorites().observe(requireActivity(), FavoriteObserver(this, 0))
        (viewModel.repository.dao as RecipeDao).getMyFood().observe(requireActivity(), FavoriteObserver(this, 1))
        binding.actionText.setOnClickListener(ClickRouter(this, 8))
    }

    override fun onFoodAdded(food: Food) {
        viewModel.addFood(food)
    }

    override fun onFoodRemoved(food: Food) {
        viewModel.removeFood(food)
    }

    /**
     * Removes, for each food of the favourite, the first food in the shared list with the same ID.
     * Example: shared IDs [a, b, a] and favourite [a] give [b, a]. A favourite food with no match
     * changes nothing.
     */
    fun removeFavoriteFoods(mealFavorite: MealFavorite) {
        val favoriteFoodList: List<Food> = mealFavorite.foods
        val foodsLiveData = viewModel.foodsLiveData
        // Assumes the live data holds a non-null mutable list; the removals change that same
        // object.
        val foodList = foodsLiveData.value as MutableList<Food>
        var index = 0
        while (index < favoriteFoodList.size) {
            val food: Food = favoriteFoodList[index]
            var position = 0
            while (position < foodList.size) {
                if (food.getId().equals(foodList[position].getId())) {
                    foodList.removeAt(position)
                    break
                }
                position++
            }
            index++
        }
        // Setting the same, changed list back is what notifies the observers of foodsLiveData.
        foodsLiveData.value = foodList
    }

    override fun onFoodChanged(food: Food?) {
        val intent: Intent = Intent(requireActivity(), FoodDetailActivity::class.java)
        val bundle: Bundle = Bundle()
        bundle.putString("FOOD_ITEM", Gson().toJson(food))
        bundle.putInt("OPTION", 2)
        intent.putExtras(bundle)
        // The food travels as JSON under FOOD_ITEM together with OPTION 2, and the detail screen
        // is started for a result under request code 1222.
        startActivityForResult(intent, 1222)
    }
}
