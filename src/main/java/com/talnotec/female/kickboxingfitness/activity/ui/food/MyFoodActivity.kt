/*
 * Shows two single-column lists inside a scroll view, fed by the dao's getMyFood and
 * getMealFavorites queries. onCreate does all the work in one pass: binding, view model, both
 * lists, a FirebaseAnalytics call, then the two observers and the click handler of the action
 * text. Before onCreate, attachBaseContext and applyOverrideConfiguration apply the language from
 * preferences in the same way as the other food screens.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food

import androidx.appcompat.app.AppCompatActivity
import com.talnotec.female.kickboxingfitness.utils.ClickRouter
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.female.kickboxingfitness.utils.RecipeDao
import com.talnotec.female.kickboxingfitness.databinding.MyFoodBinding
import com.talnotec.female.kickboxingfitness.customui.SpacingItemDecoration
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import observer.DataObserver
import java.util.Locale

class MyFoodActivity : AppCompatActivity() {
    /**
     * Same binding class as the food list fragment, built over this activity's own layout.
     */
    lateinit var binding: MyFoodBinding
    /**
     * Only the foodList adapter is kept in a field; the mealList adapter stays local and goes
     * straight to its observer.
     */
    lateinit var myFoodAdapter: MyFoodAdapter
    lateinit var viewModel: NutritionViewModel

    /**
     * Keeps the base configuration, locale included, and takes only uiMode from the override.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        val pref = PreferenceManager.getDefaultSharedPreferences(newBase)
        // A stored value such as "en_US" gives "en", and an empty value falls back to the device
        // language.
        val lang: String = pref.getString("ST_LANGUAGE", "")!!
        var locale = ""
        if (lang.isNotEmpty() && lang.length > 2) {
            locale = lang.substring(0, 2)
        } else {
            locale = Locale.getDefault().language
        }
        super.attachBaseContext(LocaleHelper.wrap(newBase, locale))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(2131558449, null, false)
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first absent view.
        var missingId = 2131362566
        val mealList = ViewBindings.findChildViewById(view, 2131362566) as RecyclerView?
        if (mealList != null) {
            missingId = 2131362568
            val foodList = ViewBindings.findChildViewById(view, 2131362568) as RecyclerView?
            if (foodList != null) {
                missingId = 2131362806
                val actionText = ViewBindings.findChildViewById(view, 2131362806) as TextView?
                if (actionText != null) {
                    // The root must be a NestedScrollView; any other type throws
                    // ClassCastException.
                    val root = view as NestedScrollView
                    binding = MyFoodBinding(root, mealList, foodList, actionText)
                    setContentView(root)
                    // Resolve the view model through the activity's store and default factory
                    val store = viewModelStore
                    val factory = defaultViewModelProviderFactory
                    val provider = ViewModelProvider(store, factory)
                    val modelClass = NutritionViewModel::class
                    val qualifiedName = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // The key equals the one ViewModelProvider forms for a plain get(class) call,
                    // so any such lookup in this activity's store returns this same instance.
                    viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
                    // A span count of 1 lays the grid out as a single column.
                    binding.mealList.layoutManager = GridLayoutManager(this, 1)
                    binding.mealList.addItemDecoration(SpacingItemDecoration(this), -1)
                    // With nested scrolling off, the list moves with the outer NestedScrollView.
                    binding.mealList.setNestedScrollingEnabled(false)
                    // The second argument tells the two adapters apart: 0 for mealList, 1 for
                    // foodList.
                    val favoritesAdapter: MyFoodAdapter = MyFoodAdapter(this, 0)
                    binding.mealList.setAdapter(favoritesAdapter)
                    myFoodAdapter = MyFoodAdapter(this, 1)
                    binding.foodList.layoutManager = GridLayoutManager(this, 1)
                    binding.foodList.addItemDecoration(SpacingItemDecoration(this), -1)
                    binding.foodList.setNestedScrollingEnabled(false)
                    binding.foodList.setAdapter(myFoodAdapter)
                    // Receives an empty bundle and the screen name "scr_my_food".
                    FirebaseAnalytics.getInstance(this).a(
                        Bundle(),
                        "scr_my_food"
                    )
                    (viewModel.repository.dao as RecipeDao).getMyFood().observe(this, DataObserver(this, 5))
                    (viewModel.repository.dao as RecipeDao).getMealFavorites().observe(this, DataObserver(favoritesAdapter, 6))
                    binding.actionText.setOnClickListener(ClickRouter(this, 9))
                    return
                }
            }
        }
        // Reached only when one of the three views is absent from the layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
