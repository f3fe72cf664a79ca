/*
 * Shows one food passed in as JSON and lets the user pick a serving and drag a scale bar to see
 * scaled calories and macros. It can also mark the food as a favorite and open related screens.
 * onCreate inflates the layout, checks that each required child view exists, builds the binding,
 * then reads the OPTION and FOOD_ITEM extras; every handler it installs works on the parsed food
 * property. The spinner listener and onProgressChanged share caloriesPerServing and baseScale: the
 * first spinner callback captures them, and later slider moves and serving picks read them. Back
 * navigation, from the system key or the home button, may first go through an interstitial when
 * the ad settings and remote flags allow.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import com.talnotec.female.kickboxingfitness.ads.AdManager
import com.talnotec.female.kickboxingfitness.ads.AdCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.customui.StackedView
import com.talnotec.female.kickboxingfitness.platform.model.Food
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.utils.RecipeDao
import compat.ApiCompat
import com.talnotec.female.kickboxingfitness.config.RemoteConfig
import com.talnotec.female.kickboxingfitness.databinding.FoodDetailBinding
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import java.util.Locale

/**
 * Registers itself as the seek bar's change listener, so onProgressChanged runs on every slider
 * move after onCreate attaches it.
 */
class FoodDetailActivity : AppCompatActivity(), SeekBar.OnSeekBarChangeListener {
    lateinit var settings: AppSettings
    lateinit var binding: FoodDetailBinding
    lateinit var viewModel: NutritionViewModel

    /**
     * Spinner labels, one per entry of food.servings and in the same order, so spinner position N
     * labels food.servings[N].
     */
    var measurementNames = ArrayList<String>()
    @JvmField
    var servingSelected = false
    /**
     * Calories of the currently selected serving; the slider multiplies food.scale by this. Stays
     * 1 until the first spinner callback replaces it.
     */
    var caloriesPerServing = 1f
    /**
     * food.scale as it was when the spinner first reported a selection. The slider divides by it
     * when storing food.scale and the labels multiply by it again, so the shown scale always
     * equals progress / 20.
     */
    var baseScale = 1f
    /**
     * Checked in onResume; when true, the pending back step is completed there.
     */
    var backPending: Boolean = false

    /**
     * Set only from the FOOD_ITEM extra in onCreate; reading it before that, or after an intent
     * with no extras, throws UninitializedPropertyAccessException.
     */
    lateinit var food: Food

    /**
     * Wraps the base context with a locale before any resources load. A saved ST_LANGUAGE value
     * longer than two characters is cut to its first two; an empty value or one of at most two
     * characters falls back to the device default language.
     */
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

    /**
     * Copies the configuration from the locale-wrapped base context so an override passed in here
     * cannot replace the chosen locale, but keeps the override's uiMode so night-mode settings
     * still apply.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * With ads enabled and the remote inter_diet flag on, the back action is handed to AdManager
     * together with an ActivityFinishTask instead of calling super; otherwise back behaves as the
     * platform default.
     */
    override fun onBackPressed() {
        if (settings.isAdsEnabled() && RemoteConfig.getInstance().getBoolean("inter_diet")) {
            AdManager.getInstance().showInterstitial(this, ActivityFinishTask(this, 1))
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root must be a RelativeLayout because it is cast to one
        // below.
        val rootView = layoutInflater.inflate(2131558439, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup throws if its view is absent, including those whose result is discarded, so
        // a layout missing any of these IDs fails here rather than later.
        val stackedView = requireChild<StackedView>(2131361925)
        requireChild<CardView>(2131361990)
        val btnFavorite = requireChild<ImageView>(2131362239)
        requireChild<LinearLayout>(2131362322)
        requireChild<LinearLayout>(2131362328)
        val seekBar = requireChild<SeekBar>(2131362642)
        val spinnerServing = requireChild<Spinner>(2131362678)
        val textView1 = requireChild<TextView>(2131362812)
        val txtCalories = requireChild<TextView>(2131362813)
        val textView3 = requireChild<TextView>(2131362814)
        val textView4 = requireChild<TextView>(2131362815)
        val textView5 = requireChild<TextView>(2131362816)
        requireChild<TextView>(2131362817)
        val txtCarbs = requireChild<TextView>(2131362819)
        val textView7 = requireChild<TextView>(2131362820)
        val textView8 = requireChild<TextView>(2131362833)
        requireChild<TextView>(2131362845)
        val txtFat = requireChild<TextView>(2131362846)
        val textView10 = requireChild<TextView>(2131362847)
        val textView11 = requireChild<TextView>(2131362851)
        val txtGramWeight = requireChild<TextView>(2131362864)
        val textView13 = requireChild<TextView>(2131362865)
        requireChild<TextView>(2131362886)
        val btnNutrition = requireChild<TextView>(2131362892)
        val textView15 = requireChild<TextView>(2131362893)
        val txtProtein = requireChild<TextView>(2131362894)
        requireChild<TextView>(2131362903)
        val textView17 = requireChild<TextView>(2131362914)
        val textView18 = requireChild<TextView>(2131362915)
        val btnLogFood = requireChild<TextView>(2131362916)
        val txtScale = requireChild<TextView>(2131362920)
        val textView21 = requireChild<TextView>(2131362921)
        val btnSearchOnline = requireChild<TextView>(2131362924)
        val textView23 = requireChild<TextView>(2131362925)
        val textView24 = requireChild<TextView>(2131362929)
        val textView25 = requireChild<TextView>(2131362937)
        val textView26 = requireChild<TextView>(2131362938)
        val textView27 = requireChild<TextView>(2131362939)
        val textView28 = requireChild<TextView>(2131362940)
        val textView29 = requireChild<TextView>(2131362942)
        val textView30 = requireChild<TextView>(2131362943)
        requireChild<TextView>(2131362944)
        val textView31 = requireChild<TextView>(2131362945)
        val textView32 = requireChild<TextView>(2131362946)
        val textView33 = requireChild<TextView>(2131362947)
        val textView34 = requireChild<TextView>(2131362948)

        val rootLayout = rootView as RelativeLayout
        // Arguments are positional and must follow the constructor's order; swapping two TextViews
        // would still compile but show values in the wrong fields.
        binding = FoodDetailBinding(
            rootLayout, stackedView, btnFavorite, seekBar, spinnerServing,
            textView1, txtCalories, textView3, textView4, textView5, txtCarbs, textView7, textView8,
            txtFat, textView10, textView11, txtGramWeight, textView13, btnNutrition, textView15, txtProtein,
            textView17, textView18, btnLogFood, txtScale, textView21, btnSearchOnline, textView23, textView24,
            textView25, textView26, textView27, textView28, textView29, textView30, textView31, textView32,
            textView33, textView34
        )
        setContentView(rootLayout)

        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(NutritionViewModel::class.java)


        settings = AppSettings.getInstance(this)

        // All setup below, including every click listener, runs only when the intent has extras;
        // without extras the screen shows the bare layout and food stays uninitialized.
        if (intent.extras != null) {
            intent.extras.let {
                // A missing OPTION falls back to DEFAULT_OPTION (0), which hides the log button.
                val option = it!!.getInt("OPTION", DEFAULT_OPTION)
                //Gets Food from intent and sets default user settings
                val jsonFood = it.getString("FOOD_ITEM")
                // FOOD_ITEM is required: Gson returns null for a null JSON string, and the !! then
                // throws NullPointerException.
                food = (Gson().fromJson(jsonFood, FoodTypeToken2().type) as Food?)!!

                val bundle = Bundle()
                bundle.putLong("FoodId", food.id)
                bundle.putString("FoodName", food.name)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.a(bundle, "scr_food_detail")


                measurementNames = ArrayList()

                // Only option 3 shows the log button; any other value, including the default,
                // removes it from layout with GONE.
                if (option == 3) binding.btnLogFood.visibility = View.VISIBLE
                else binding.btnLogFood.visibility = View.GONE
                //set up seek bar
                binding.seekBar.progress = 10
                // Progress 10 out of 100 gives a starting shown scale of 0.5 under the progress /
                // 20 rule in onProgressChanged, and the full range 0..100 maps to 0.0..5.0.
                binding.seekBar.max = 100
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ApiCompat.configureSeekBar(binding.seekBar)
                }
                binding.txtScale.text = String.format("%.1f", food.scale)
                // The listener is attached after the initial progress is set, so that assignment
                // does not trigger onProgressChanged or rewrite food.scale.
                binding.seekBar.setOnSeekBarChangeListener(this)

                // set up spinner
                measurementNames = ArrayList()
                // An empty servings list leaves the spinner with no items, so no selection
                // callback fires and caloriesPerServing and baseScale keep their defaults of 1.
                for (serving in food.servings) {
                    measurementNames.add(serving.measurementDescription)
                }
                val spinnerArrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, measurementNames)
                binding.spinnerServing.adapter = spinnerArrayAdapter
                binding.spinnerServing.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // Spinner reports its initial selection once after the adapter is set, and
                        // that call lands in the else branch; only later picks change the serving.
                        if (servingSelected) {
                            Log.d("HAHA", "old def =$position")

                            // The position doubles as the serving index because measurementNames
                            // was built from food.servings in order.
                            food.defaultServingIndex = position
                            // baseScale stays fixed across serving changes, so the shown scale
                            // keeps the last slider value; the labels below use the food's own
                            // scaled getters rather than caloriesPerServing.
                            binding.txtScale.text = String.format("%.1f", food.scale * baseScale)
                            val gramWeight = food.servingOfDefaultMeasurement().gramWeight
                            binding.txtGramWeight.text = String.format("%d", gramWeight.toInt())
                            // The newly selected serving's calories become the base that the
                            // scale bar multiplies.
                            caloriesPerServing = food.servingOfDefaultMeasurement().caloriesPerServing.toFloat()
                            binding.txtCalories.text = String.format("%.1f Cal", food.scaledCaloriesPerServing())
                            binding.txtCarbs.text = String.format("%.1f g", food.scaledCarbs())
                            binding.txtFat.text = String.format("%.1f g", food.scaledFats())
                            binding.txtProtein.text = String.format("%.1f g", food.scaledProtein())

                        } else {
                            // First callback: records the current serving's calories and scale as
                            // the bases the slider works from, without touching
                            // defaultServingIndex or the labels.
                            caloriesPerServing = food.servingOfDefaultMeasurement().caloriesPerServing.toFloat()
                            baseScale = food.scale.toFloat()
                            servingSelected = true
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }


                (viewModel.repository.dao as RecipeDao).isFoodFavorite(food.id).observe(this) { favStatus -> // favorite flag
                    food.isFavorite = (favStatus == true)
                    // The stored favorite flag drives both food.isFavorite and the icon, and a
                    // null value counts as not favorite; the fork-and-knife drawable marks a
                    // favorite and the heart marks a non-favorite.
                    if (food.isFavorite)
                        binding.btnFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fork_knife_circle))
                    else
                        binding.btnFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.heart_circle))
                }
                // Flips the flag locally and swaps the icon at once, then asks the view model to
                // save or remove the favorite.
                binding.btnFavorite.setOnClickListener {
                    food.isFavorite = !food.isFavorite
                    if (food.isFavorite) {
                        viewModel.setFoodAsFavorite(food)
                        binding.btnFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fork_knife_circle))
                    } else {
                        viewModel.dislikeFood(food)
                        binding.btnFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.heart_circle))
                    }
                }
                binding.btnLogFood.setOnClickListener {
                    val eventBundle = Bundle()
                    eventBundle.putLong("FoodId", food.id)
                    eventBundle.putString("FoodName", food.name)
                    val analytics = FirebaseAnalytics.getInstance(this)
                    analytics.a(eventBundle, "click_log_scr_food_detail")
                    // Returns the spinner's selected position under LOGFOOD and closes the screen;
                    // this path skips the ad-gated back handling.
                    val result = Intent().putExtra("LOGFOOD", binding.spinnerServing.selectedItemPosition)
                    setResult(RESULT_CANCELED, result)
                    finish()
                }
                binding.btnNutrition.setOnClickListener {
                    val eventBundle = Bundle()
                    eventBundle.putLong("FoodId", food.id)
                    eventBundle.putString("FoodName", food.name)
                    val analytics = FirebaseAnalytics.getInstance(this)
                    analytics.a(eventBundle, "click_view_nutrition_scr_food_detail")
                    val intent = Intent(this, NutritionActivity::class.java)
                    val extras = Bundle()
                    val gson = Gson()
                    // The JSON copy carries any serving and scale changes made on this screen.
                    val json = gson.toJson(food)
                    // Bundle keys are case-sensitive; this one is Food_ITEM, not the FOOD_ITEM key
                    // read in onCreate.
                    extras.putString("Food_ITEM", json)
                    intent.putExtras(extras)
                    startActivity(intent)
                }
                binding.btnSearchOnline.setOnClickListener {
                    OnlineSearchSheetDialog(food.name).displaySheet(this)
                }

                // Loading needs all three conditions: ads enabled, interstitials enabled and the
                // remote inter_food_detail flag on.
                if (settings.isAdsEnabled() && settings.isInterstitialEnabled() && RemoteConfig.getInstance().getBoolean("inter_food_detail")) {
                    // load interstitial ads
                    AdManager.getInstance().loadInterstitial(
                        this,
                        "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000003",
                        AdCallback(25)
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button goes through onBackPressed so it gets the same ad gating as the
        // system back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Divides by baseScale so that food.scale * baseScale, the shown scale, equals progress /
        // 20: with baseScale 2 and progress 30, food.scale becomes 0.75 and the label reads 1.5.
        food.scale = (progress / 20.0F) / baseScale
        Log.d("HAHA", "serving scale =" + food.scale + " progress =" + progress)
        binding.txtScale.text = String.format("%.1f", food.scale * baseScale)

        // Calories come from caloriesPerServing, the selected serving's calories. With food.scale
        // 0.75 and 200 per serving, this shows "150.0 Cal".
        binding.txtCalories.text = String.format("%.1f Cal", food.scale * caloriesPerServing)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun onResume() {
        super.onResume()
        // Clearing the flag first stops a second resume from repeating the back step;
        // super.onBackPressed skips this class's ad check.
        if (backPending) {
            backPending = false
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Used when the intent has no OPTION extra.
         */
        const val DEFAULT_OPTION = 0
    }
}
