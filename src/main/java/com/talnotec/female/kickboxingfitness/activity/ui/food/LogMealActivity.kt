/*
 * Edits the food list of either one logged meal or one favourite meal, chosen by the OPTION extra.
 * The list lives in the view model's foodsLiveData, so it outlives recreation of the screen.
 * onCreate builds the binding by hand, reads the intent, seeds the shared list only when it is
 * empty, and observes that list last. Foods come back from other screens through onActivityResult,
 * which merges, replaces or removes entries and sets dataChanged. Leaving while dataChanged is set
 * first asks through a dialog, and the click listener classes carry out the actions of the buttons
 * and views.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food

import androidx.appcompat.app.AppCompatActivity
import app.ui.click.DietAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.viewbinding.ViewBindings
import com.talnotec.female.kickboxingfitness.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.talnotec.female.kickboxingfitness.model.Meal
import com.talnotec.female.kickboxingfitness.model.MealFavorite
import com.talnotec.female.kickboxingfitness.platform.model.Food
import com.talnotec.female.kickboxingfitness.databinding.LogMealBinding
import com.talnotec.female.kickboxingfitness.customui.SpacingItemDecoration
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import observer.DataObserver
import java.util.ArrayList
import java.util.Locale

@SuppressLint("NonConstantResourceId")
class LogMealActivity : AppCompatActivity() {
    var totalEnergy = 0f
    var totalCarbs = 0f
    var totalProtein = 0f
    var totalFat = 0f
    lateinit var binding: LogMealBinding
    /**
     * Assigned only when extras are present and OPTION is not 3.
     */
    lateinit var meal: Meal
    lateinit var mealNames: Array<String>
    /**
     * Read from the OPTION extra and 0 when absent. 3 selects editing a favourite meal; any other
     * value selects a logged meal.
     */
    var option = 0
    /**
     * Assigned only when OPTION is 3.
     */
    lateinit var editMeal: MealFavorite
    /**
     * Position in the shared food list that a request 1111 result replaces or removes.
     */
    var editPosition = 0
    @JvmField
    var dataChanged = false
    lateinit var viewModel: NutritionViewModel
    lateinit var adapter: DietAdapter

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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the food search opened by the add menu item; FOOD_LIST holds the chosen foods
        // as JSON.
        if (resultCode == RESULT_OK && requestCode == 1212) {
            val extras = data!!.extras
            val json: String? = extras!!.getString("FOOD_LIST")
            // FoodListType supplies the generic list type Gson needs. An absent FOOD_LIST gives
            // null and an empty array gives an empty list; both leave everything unchanged.
            val list: List<Food>? = Gson().fromJson(json,
                FoodListType().getType()
            )
            if (list != null && list.isNotEmpty()) {
                val foodsLiveData = viewModel.foodsLiveData
                val foodList = foodsLiveData.value as MutableList<Food>
                var i = 0
                // Merges by ID: a food is appended only if no entry already has its ID. Example:
                // shared IDs [a, b] and result [b, c, c] give [a, b, c]. The second c is dropped
                // too, because the first one was already appended to foodList.
                while (i < list.size) {
                    val food = list[i]
                    var found = false
                    var index = 0
                    while (index < foodList.size) {
                        if (food.getId() == foodList[index].getId()) {
                            found = true
                            break
                        }
                        index++
                    }
                    if (!found) {
                        foodList.add(food)
                    }
                    i++
                }
                // foodList is the same object the live data already held, changed in place. An empty list is
                // passed first and foodList second.
                foodsLiveData.value = ArrayList<Food>()
                foodsLiveData.value = foodList
                dataChanged = true
            }
        }
        // Result of a request 1111. OPTION 4 replaces the entry at editPosition with the FOOD_ITEM
        // food, OPTION 1 removes that entry, and any other option changes nothing.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            val extras = data!!.extras
            val option: Int = extras!!.getInt("OPTION")
            if (option == 4) {
                val json: String? = extras.getString("FOOD_ITEM")
                val food: Food? = Gson().fromJson(json, FoodType().getType())
                val pos = editPosition
                val foodsLiveData = viewModel.foodsLiveData
                val foodList = foodsLiveData.value as MutableList<Food?>
                foodList.set(pos, food)
                foodsLiveData.value = foodList
                dataChanged = true
            } else if (option == 1) {
                val pos = editPosition
                val foodsLiveData = viewModel.foodsLiveData
                val foodList = foodsLiveData.value as MutableList<Food?>
                // Removal happens only when editPosition lies inside the list. Otherwise the list
                // is still set back and dataChanged is still set.
                if (pos < foodList.size) {
                    foodList.removeAt(pos)
                }
                foodsLiveData.value = foodList
                dataChanged = true
            }
        }
    }

    override fun onBackPressed() {
        // With changes pending, a dialog offers three choices. The negative button has no listener
        // and only closes the dialog; the positive and neutral buttons pass this activity to
        // SaveMealClickListener with 0 and 1.
        if (dataChanged) {
            val popup = MaterialAlertDialogBuilder(this)
            val message = getString(2131952232)
            popup.setTitle(message)
            popup.setNegativeButton(getString(2131952015), null)
            popup.setPositiveButton(getString(2131952230), SaveMealClickListener(this, 0))
            val neutralText = getString(2131952052)
            val neutralListener = SaveMealClickListener(this, 1)
            popup.setNeutralButton(neutralText, neutralListener)
            popup.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(2131558446, null, false)
        // missingId follows the lookup in progress across all nine views, so the exception at the
        // end names the first one that is absent.
        var missingId = 2131361959
        val firstButton = ViewBindings.findChildViewById(view, 2131361959) as Button?
        if (firstButton != null) {
            missingId = 2131361973
            val secondButton = ViewBindings.findChildViewById(view, 2131361973) as Button?
            if (secondButton != null) {
                missingId = 2131362322
                val editLayout = ViewBindings.findChildViewById(view, 2131362322) as LinearLayout?
                if (editLayout != null) {
                    missingId = 2131362565
                    val recyclerView = ViewBindings.findChildViewById(view, 2131362565) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131362816
                        val actionText = ViewBindings.findChildViewById(view, 2131362816) as TextView?
                        if (actionText != null) {
                            missingId = 2131362874
                            val infoText = ViewBindings.findChildViewById(view, 2131362874) as TextView?
                            if (infoText != null) {
                                missingId = 2131362887
                                val secondInfoText = ViewBindings.findChildViewById(view, 2131362887) as TextView?
                                if (secondInfoText != null) {
                                    missingId = 2131362916
                                    val secondActionText = ViewBindings.findChildViewById(view, 2131362916) as TextView?
                                    if (secondActionText != null) {
                                        missingId = 2131362930
                                        val timeText = ViewBindings.findChildViewById(view, 2131362930) as TextView?
                                        if (timeText != null) {
                                            // The root must be a RelativeLayout; any other type
                                            // throws ClassCastException.
                                            val root = view as RelativeLayout
                                            val logMealBinding = LogMealBinding()
                                            logMealBinding.firstButton = firstButton
                                            logMealBinding.secondButton = secondButton
                                            logMealBinding.editLayout = editLayout
                                            logMealBinding.recyclerView = recyclerView
                                            logMealBinding.actionText = actionText
                                            logMealBinding.infoText = infoText
                                            logMealBinding.secondInfoText = secondInfoText
                                            logMealBinding.secondActionText = secondActionText
                                            logMealBinding.timeText = timeText
                                            binding = logMealBinding
                                            setContentView(root)
                                            // Meal titles come from this array, indexed by the
                                            // meal's getRep() value.
                                            mealNames = resources.getStringArray(2130903047)
                                            resources.getStringArray(2130903050)
                                            // Resolve the view model through the activity's store and default factory
                                            val store = viewModelStore
                                            val factory = defaultViewModelProviderFactory
                                            val provider = ViewModelProvider(store, factory)
                                            val modelClass = NutritionViewModel::class
                                            val qualifiedName = modelClass.qualifiedName
                                                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                                            viewModel = provider.get(
                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
                                            // Without extras nothing is seeded or reported, and
                                            // neither meal nor editMeal is assigned.
                                            val extras: Bundle? = intent.extras
                                            if (extras != null) {
                                                option = extras.getInt("OPTION", 0)
                                                // Parameters for the FirebaseAnalytics call below;
                                                // this bundle stays empty in the favourite branch.
                                                val bundle = Bundle()
                                                // Favourite editing shows the edit layout and hides
                                                // the time and the two buttons; the else branch does
                                                // the reverse.
                                                if (option == 3) {
                                                    binding.timeText.setVisibility(View.GONE)
                                                    binding.editLayout.setVisibility(View.VISIBLE)
                                                    binding.firstButton.setVisibility(View.GONE)
                                                    binding.secondButton.setVisibility(View.GONE)
                                                    val json: String? = extras.getString("EDIT_MEAL")
                                                    editMeal = Gson().fromJson(json,
                                                        MealFavoriteType().getType()
                                                    )
                                                    // The title is a string resource, a space and the
                                                    // favourite's name.
                                                    setTitle(getString(2131952061) + " " + editMeal.name)
                                                    val favoriteFoodList: List<Food> = editMeal.foods
                                                    val foodsLiveData = viewModel.foodsLiveData
                                                    val foodList = foodsLiveData.value as MutableList<Food>
                                                    // Favourite foods are appended to whatever the
                                                    // shared list already holds, not set in its place.
                                                    // A recreated screen keeps the list its view model holds.
                                                    if (foodList.isEmpty()) foodList.addAll(favoriteFoodList)
                                                    foodsLiveData.value = foodList
                                                } else {
                                                    binding.firstButton.setVisibility(View.VISIBLE)
                                                    binding.secondButton.setVisibility(View.VISIBLE)
                                                    binding.editLayout.setVisibility(View.GONE)
                                                    binding.timeText.setVisibility(View.VISIBLE)
                                                    val json: String? = extras.getString("MEAL")
                                                    meal = Gson().fromJson(json,
                                                        MealType().getType()
                                                    )
                                                    // The bundle carries the meal's rep value, its time,
                                                    // its number of foods and its energy.
                                                    bundle.putInt("Meal", meal.getRep())
                                                    bundle.putString("time", meal.getTime())
                                                    bundle.putInt("foodSize", meal.getFoodList().size)
                                                    bundle.putFloat("Energy", meal.getEnergy())
                                                    // getRep() must be a valid index into mealNames, or
                                                    // this throws.
                                                    setTitle(mealNames[meal.getRep()])
                                                    binding.timeText.setText(meal.getTime())
                                                    val foods: List<Food> = meal.getFoodList()
                                                    val foodsLiveData = viewModel.foodsLiveData
                                                    val foodList = foodsLiveData.value as MutableList<Food>
                                                    // As in the favourite branch, the meal's foods go in
                                                    // only when the shared list is empty.
                                                    if (foodList.isEmpty()) foodList.addAll(foods)
                                                    foodsLiveData.value = foodList
                                                }
                                                // Reached in both branches, with the bundle built
                                                // above and the screen name.
                                                FirebaseAnalytics.getInstance(this).a(
                                                    bundle,
                                                    "scr_log_meal"
                                                )
                                            }
                                            // The adapter starts with an empty items list.
                                            val dietAdapter = DietAdapter()
                                            dietAdapter.owner = this
                                            dietAdapter.items = ArrayList<Food>()
                                            adapter = dietAdapter
                                            binding.recyclerView.layoutManager = LinearLayoutManager(this)
                                            binding.recyclerView.addItemDecoration(SpacingItemDecoration(this), -1)
                                            binding.recyclerView.setAdapter(adapter)
                                            // Indexes 0 to 4 pair each listener with its view. The
                                            // onSave family of methods below reuses the same
                                            // pairs.
                                            binding.firstButton.setOnClickListener(LogMealClickListener(this, 0))
                                            binding.secondButton.setOnClickListener(LogMealClickListener(this, 1))
                                            binding.timeText.setOnClickListener(LogMealClickListener(this, 2))
                                            binding.actionText.setOnClickListener(LogMealClickListener(this, 3))
                                            binding.secondActionText.setOnClickListener(LogMealClickListener(this, 4))
                                            // Registered last, after seeding. LiveData hands its
                                            // current value to a new observer once the activity is
                                            // started, so the seeded list arrives without another
                                            // set.
                                            viewModel.foodsLiveData.observe(this, DataObserver(this, 4))
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nine views is absent from the layout.
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131689480, menu)
        return true
    }

    /**
     * Home goes through onBackPressed, so pending changes still prompt before leaving. The add
     * item opens FoodSearchActivity under 1212, whose result the merge in onActivityResult
     * handles.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else if (id == R.id.add) {
            val intent = Intent(this, FoodSearchActivity::class.java)
            startActivityForResult(intent, 1212)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // The handlers named for the screen's views (DoneClickListener, SaveCustomClickListener,
    // TimeClickListener, CancelClickListener, SaveEditClickListener) do what LogMealClickListener
    // does for the same view.
    fun onSave() = LogMealClickListener(this, 0).onClick(binding.firstButton)

    /**
     * Each of these builds a fresh LogMealClickListener and calls it directly, so the binding from
     * onCreate must already exist.
     */
    fun alertSaveCustom() = LogMealClickListener(this, 1).onClick(binding.secondButton)

    fun showTimePicker() = LogMealClickListener(this, 2).onClick(binding.timeText)

    fun cancelEditMeal() = LogMealClickListener(this, 3).onClick(binding.actionText)

    fun saveEditMeal() = LogMealClickListener(this, 4).onClick(binding.secondActionText)

    /**
     * Asks for confirmation about one food. Only the positive button acts, handing the food and 1
     * to MealDialogClickListener; the negative button just closes the dialog.
     */
    fun showConfirmDialog(food: Food?) {
        val popup = MaterialAlertDialogBuilder(this)
        popup.setTitle(popup.context.getText(2131952043))
        popup.setNegativeButton(getString(2131952015), null)
        popup.setPositiveButton(getString(2131952042), MealDialogClickListener(this, food, 1))
        popup.show()
    }
}
