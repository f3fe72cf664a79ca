/*
 * Lists food entries read from a resource array of arrays, observes the dao's meal for the date in
 * the intent, and can show an interstitial ad on the way out. attachBaseContext and
 * applyOverrideConfiguration run before onCreate and give the screen the language chosen in
 * preferences. onCreate then builds the binding, the view model, the list and, when allowed, the
 * ad request. onBackPressed and onResume cooperate through finishOnResume: while an ad is present,
 * back shows it instead of leaving, and the next onResume performs the back step.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.talnotec.female.kickboxingfitness.model.FoodEntry
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.utils.RecipeDao
import com.talnotec.female.kickboxingfitness.config.RemoteConfig
import ui.recycler.ItemAnimatorHelper
import com.talnotec.female.kickboxingfitness.customui.SpacingItemDecoration
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import observer.DataObserver
import java.util.ArrayList
import java.util.Locale

class LearnMoreActivity : AppCompatActivity() {
    lateinit var binding: ItemAnimatorHelper
    lateinit var preferences: AppSettings
    lateinit var foodList: ArrayList<FoodEntry>
    lateinit var adapter: FoodAdapter
    var date: Long = 0
    lateinit var viewModel: NutritionViewModel
    @JvmField
    var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    /**
     * Set only when back press shows the ad, and cleared again by onResume.
     */
    var finishOnResume = false

    /**
     * Copies every setting of the base context's configuration into the override and keeps only
     * the override's own uiMode. This way the locale applied in attachBaseContext survives, while
     * the requested night mode still applies.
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
        val lang: String = pref.getString("ST_LANGUAGE", "")!!
        var locale = ""
        // A stored value such as "en_US" gives "en", and an empty value falls back to the device
        // language.
        if (lang.isNotEmpty() && lang.length > 2) {
            locale = lang.substring(0, 2)
        } else {
            locale = Locale.getDefault().language
        }
        super.attachBaseContext(LocaleHelper.wrap(newBase, locale))
    }

    override fun onBackPressed() {
        val ad = interstitialAd
        if (ad != null) {
            finishOnResume = true
            ad.show(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(2131558445, null, false)
        // The layout must contain this recycler view, or creation fails with an exception naming
        // its resource.
        val recyclerView = ViewBindings.findChildViewById(view, 2131362564) as RecyclerView?
        if (recyclerView == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(2131362564)
            throw NullPointerException(message)
        }
        val root = view as NestedScrollView
        binding = ItemAnimatorHelper(root, recyclerView)
        setContentView(root)
        preferences = AppSettings.getInstance(this)
        // Resolve the view model through the activity's store and default factory
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory)
        val modelClass = NutritionViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
        // 0 when the intent carries no DATE.
        date = intent.getLongExtra("DATE", 0L)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        foodList = ArrayList()
        // Each entry of the outer array is the resource ID of an inner typed array describing one
        // food. Indexes 0, 1, 2, 6, 7 and 8 are read as strings, and 3, 4 and 5 as floats that
        // default to 0 when absent.
        val foodArray: TypedArray = resources.obtainTypedArray(2130903064)
        for (index in 0 until foodArray.length()) {
            val foodValues: TypedArray = resources.obtainTypedArray(foodArray.getResourceId(index, 0))
            val food = FoodEntry(
                foodValues.getString(0),
                foodValues.getString(1),
                foodValues.getString(2),
                foodValues.getString(6),
                foodValues.getString(7),
                foodValues.getString(8),
                foodValues.getFloat(3, 0f),
                foodValues.getFloat(4, 0f),
                foodValues.getFloat(5, 0f)
            )
            // Every entry starts with amount 0, whatever the resource holds.
            food.amount = 0f
            foodList.add(food)
        }
        adapter = FoodAdapter(0)
        adapter.items = foodList
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(this), -1)
        binding.recyclerView.setNestedScrollingEnabled(false)
        (viewModel.repository.dao as RecipeDao).getDayMeal(date).observe(this, DataObserver(this, 3))
        // All three conditions must hold. Because && stops early, the remote flag is read only
        // when both preferences allow ads.
        if (preferences.isAdsEnabled() && preferences.isInterstitialEnabled() && RemoteConfig.getInstance().getBoolean("inter_food_detail")) {
            val builder = com.google.android.gms.ads.AdRequest.Builder()
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", com.google.android.gms.ads.AdRequest(builder), AdLoadCallback(this, 0))
        }
    }

    override fun onResume() {
        super.onResume()
        // Leave the screen once the interstitial shown on back press has closed
        if (finishOnResume) {
            // Clearing the flag first keeps a later resume from leaving the screen again.
            finishOnResume = false
            super.onBackPressed()
        }
    }
}
