package com.talnotec.female.kickboxingfitness.activity.ui.food

import com.talnotec.female.kickboxingfitness.utils.ClickRouter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.talnotec.female.kickboxingfitness.model.MealFavorite
import com.talnotec.female.kickboxingfitness.platform.model.Food
import com.talnotec.female.kickboxingfitness.utils.RecipeDao
import com.talnotec.female.kickboxingfitness.databinding.MyFoodBinding
import com.talnotec.female.kickboxingfitness.customui.SpacingItemDecoration
import y0.q_2

/**
 * Uses the same layout ids as MyFoodActivity and fills the same binding type, but adds and removes
 * foods through the listener callbacks below.
 */
class FoodListFragment : q_2(), FoodActionListener {
    lateinit var binding: MyFoodBinding
    lateinit var foodAdapter: MealFavoriteAdapter
    lateinit var mealAdapter: MealFavoriteAdapter
    lateinit var viewModel: NutritionViewModel

    override fun M(savedInstanceState: Bundle?) {
        super.M(savedInstanceState)
        val bundle: Bundle? = this.z
        if (bundle != null) {
            bundle.getLong("DATE")
            this.z.getInt("RECIPE")
        }
        // Share the view model of the hosting activity
        val owner = t()
        val store = owner.l()
        val factory = owner.i()
        val provider = a9.v_2.d(factory, "factory", store, factory, owner.j())
        val modelClass = NutritionViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as NutritionViewModel
    }

    override fun N(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without a parent. The fragment framework attaches the returned root.
        val view: View = w().inflate(2131558537, null, false)
        var missingId = 2131362566
        // missingId follows the lookup order, so the exception names the first absent view.
        val mealList = ViewBindings.findChildViewById(view, 2131362566) as RecyclerView?
        if (mealList != null) {
            missingId = 2131362568
            val foodList = ViewBindings.findChildViewById(view, 2131362568) as RecyclerView?
            if (foodList != null) {
                missingId = 2131362806
                val actionText = ViewBindings.findChildViewById(view, 2131362806) as TextView?
                if (actionText != null) {
                    val root = view as NestedScrollView
                    binding = MyFoodBinding(root, mealList, foodList, actionText)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun Y(savedInstanceState: Bundle?, view: View) {
        // Both adapters get this fragment as their listener, so add, remove and change events all
        // land in the callbacks below.
        foodAdapter = MealFavoriteAdapter(this)
        binding.mealList.layoutManager = LinearLayoutManager(requireContext())
        binding.mealList.setNestedScrollingEnabled(false)
        binding.mealList.addItemDecoration(SpacingItemDecoration(v()), -1)
        binding.mealList.setAdapter(foodAdapter)
        mealAdapter = MealFavoriteAdapter(this as FoodActionListener)
        binding.foodList.layoutManager = LinearLayoutManager(requireContext())
        binding.foodList.setAdapter(mealAdapter)
        binding.foodList.setNestedScrollingEnabled(false)
        binding.foodList.addItemDecoration(SpacingItemDecoration(v()), -1)
        (viewModel.repository.dao as RecipeDao).getMealFavorites().observe(t(), FavoriteObserver(this, 0))
        (viewModel.repository.dao as RecipeDao).getMyFood().observe(t(), FavoriteObserver(this, 1))
        // Case 8 of the shared click router. MyFoodActivity uses case 9 for the same view.
        binding.actionText.setOnClickListener(ClickRouter(this, 8))
    }

    /**
     * Delegates to the view model, which holds the shared food list.
     */
    override fun onFoodAdded(food: Food) {
        viewModel.addFood(food)
    }

    override fun onFoodRemoved(food: Food) {
        viewModel.removeFood(food)
    }

    /**
     * For each food of the favourite, only the first entry with the same id is removed. E.g. list
     * [A, A, B] minus favourite [A, B] leaves [A]. Ids absent from the list are ignored, and the
     * list is set again even if nothing was removed.
     */
    fun removeFavoriteFoods(favoriteList: MealFavorite) {
        val viewModel = this.viewModel
        val favoriteFoodList: List<Food> = favoriteList.foods
        val ld = viewModel.foodsLiveData
        val foodList = ld.d() as MutableList<Food>
        var a = 0
        while (a < favoriteFoodList.size) {
            val favorite: Food = favoriteFoodList[a]
            var x = 0
            while (x < foodList.size) {
                if (favorite.getId().equals(foodList[x].getId())) {
                    foodList.removeAt(x)
                    break
                }
                x++
            }
            a++
        }
        ld.j(foodList)
    }

    override fun onFoodChanged(food: Food?) {
        // Opens the detail screen with OPTION 2 and request code 1222. A null food is serialised
        // by Gson as the string "null".
        val intent: Intent = Intent(t(), FoodDetailActivity::class.java)
        val bundle: Bundle = Bundle()
        bundle.putString("FOOD_ITEM", Gson().toJson(food))
        bundle.putInt("OPTION", 2)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1222)
    }
}
