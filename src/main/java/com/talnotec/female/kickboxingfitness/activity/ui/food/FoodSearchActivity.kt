/*
 * Hosts a tabbed pager of food lists over a NutritionViewModel, whose foodsLiveData is the list
 * this activity reads, updates and returns. onCreate builds the binding, attaches FoodPagerAdapter
 * to the pager, links the tabs and starts observing the list. A result for request 1222 with
 * option 4 copies a food's serving index and scale into the matching list entry. Leaving by back
 * or by the Next menu item serializes the current list to JSON under FOOD_LIST and returns it with
 * RESULT_OK.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.talnotec.female.kickboxingfitness.databinding.FoodSearchBinding
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.platform.model.Food
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import observer.DataObserver
import java.util.Locale

class FoodSearchActivity : AppCompatActivity() {
    lateinit var binding: FoodSearchBinding
    lateinit var viewModel: NutritionViewModel
    var appBar: ActionBar? = null

    override fun attachBaseContext(newBase: Context) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase)
        var lang = preferences.getString("ST_LANGUAGE", "")!!
        if (lang.isEmpty() || lang.length <= 2)
            lang = Locale.getDefault().language
        else
            lang = lang.substring(0, 2)

        val wrapped = LocaleHelper.setLocale(newBase, lang)
        super.attachBaseContext(wrapped)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Merges a child screen's serving choice back into the list. Only RESULT_OK with request code
     * 1222 and OPTION 4 is handled; other results are only logged. data and its extras are assumed
     * present, and the !! operators throw if they are not.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("HAHA", "onActivityResult= request code $requestCode")

        if (resultCode == RESULT_OK && requestCode == 1222) {
            val option = data!!.extras!!.getInt("OPTION")
            if (option == 4) {
                //Gets Food from intent and copies its serving choice to the matching food in the list
                val jsonFood = data.extras!!.getString("FOOD_ITEM")
                val food = (Gson().fromJson(jsonFood, FoodTypeToken2().type) as Food?)!!
                val currentFoodList = viewModel.foodsLiveData
                var oldFood: Food
                // The list must already be loaded: value!! throws while foodsLiveData holds no
                // list.
                val foodsList = currentFoodList.value!!
                for (i in foodsList.indices) {
                    oldFood = foodsList[i]
                    // Matches by id and stops at the first match; if no food matches, nothing
                    // changes except the reassignment below.
                    if (oldFood.id == food.id) {
                        oldFood.defaultServingIndex = food.defaultServingIndex
                        oldFood.scale = food.scale
                        break
                    }
                }
                // Reassigning the same list object still makes LiveData notify its observers, so
                // views refresh after the in-place edit; setValue must run on the main thread,
                // which onActivityResult does.
                currentFoodList.value = foodsList
            }
        }
    }

    /**
     * Returns the current list to the caller on every back press, including the home button,
     * reusing the launching intent as the result. The FoodListType token gives Gson the element
     * type, and a null list becomes the JSON text null.
     */
    override fun onBackPressed() {
        val resultIntent = intent
        val bundle = Bundle()
        val gson = Gson()
        val json: String = gson.toJson(viewModel.foodsLiveData.value, FoodListType().type)
        bundle.putString("FOOD_LIST", json)
        resultIntent.putExtras(bundle)
        setResult(RESULT_OK, resultIntent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root must be a LinearLayout for the cast below.
        val rootView = layoutInflater.inflate(2131558441, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val tabLayout = requireChild<TabLayout>(2131362709)
        val viewPager = requireChild<ViewPager>(2131362977)
        val rootLayout = rootView as LinearLayout
        binding = FoodSearchBinding(rootLayout, tabLayout, viewPager, 6)
        setContentView(rootLayout)

        val bundle = Bundle()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.a(bundle, "scr_food_search")

        appBar = supportActionBar

        viewModel = ViewModelProvider(this).get(NutritionViewModel::class.java)

        intent.extras

        (binding.pager as ViewPager).adapter = FoodPagerAdapter(this, supportFragmentManager)
        (binding.tabs as TabLayout).setupWithViewPager(binding.pager as ViewPager)
        // Observes only after the pager and tabs are set up; later changes to foodsLiveData,
        // including the reassignment in onActivityResult, reach this observer while the activity
        // is at least started.
        viewModel.foodsLiveData.observe(this, DataObserver(this, 41))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the search_food menu, which holds the btnNext item handled below.
        menuInflater.inflate(R.menu.search_food, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {onBackPressed(); return true}
            // Next matches back without calling onBackPressed: it stores the list as FOOD_LIST,
            // sets RESULT_OK and finishes. Here Gson takes the type from the list object instead
            // of FoodListType.
            R.id.btnNext -> {
                val eventBundle = Bundle()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.a(eventBundle, "click_next_scr_food_search")
                val intent = getIntent()
                val bundle = Bundle()
                val gson = Gson()
                val json: String = gson.toJson(viewModel.foodsLiveData.value)
                bundle.putString("FOOD_LIST", json)
                intent.putExtras(bundle)

                setResult(RESULT_OK, intent)
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
