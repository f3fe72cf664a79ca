/*
 * Shows a form for a food's name and nutrient values and can pre-fill it from an existing Food.
 * onCreate binds the views by hand and reads OPTION from the intent. For option 3 it parses a
 * Gson-encoded Food from FOOD_ITEM and copies its first serving into the fields. Each nutrient
 * field then gets a value filter and a six-character limit, while save, cancel and the checkbox go
 * to listener objects built with this activity. A banner request is made only when the ad settings
 * and the banner_food flag allow it; locale and uiMode are set before any view exists.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.dispatch.TaskDispatcher
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnotec.female.kickboxingfitness.platform.model.Food
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.config.RemoteConfig
import com.talnotec.female.kickboxingfitness.activity.CheckedChangeListener
import com.talnotec.female.kickboxingfitness.utils.ClickRouter
import com.talnotec.female.kickboxingfitness.utils.DelayedAction
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import com.talnotec.female.kickboxingfitness.databinding.AddFoodBinding
@SuppressLint("NonConstantResourceId")
class AddFoodActivity : AppCompatActivity() {
    /**
     * Obtained through AppSettings.getInstance in onCreate and read there only for the two ad
     * checks.
     */
    lateinit var settings: AppSettings
    lateinit var binding: AddFoodBinding
    lateinit var viewModel: NutritionViewModel
    /**
     * Stays 0 when the intent has no extras or no OPTION key, since getInt falls back to
     * DEFAULT_VALUE; only 3 triggers the pre-fill.
     */
    var option = DEFAULT_VALUE
    /**
     * Assigned only when option is 3; reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    lateinit var food: Food


    /**
     * Keeps the requested uiMode but takes every other setting from the base context's current
     * configuration, so the override changes the UI mode without replacing the locale or other
     * values already applied there. A null override passes through unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let {
            val uiMode = it.uiMode
            // setTo overwrites all fields, uiMode included, which is why the requested value is
            // saved first and written back in also.
            it.setTo(baseContext.resources.configuration).also { _ ->
                it.uiMode = uiMode
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = AppSettings.getPreferences(newBase)
        // An empty value, or one of two characters or fewer, uses the device language. Otherwise
        // the first two characters are used, so "de_AT" becomes "de".
        val language = sharedPreferences.getString("ST_LANGUAGE", "")
        super.attachBaseContext(
            LocaleHelper.setLocale(
                newBase, if (language.isNullOrEmpty() || language.length <= 2) java.util.Locale.getDefault()
                    .language else language.substring(0, 2)
            )
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views; a missing view is reported with its resource name
        val view = layoutInflater.inflate(2131558428, null, false)
        val adView = ViewBindings.findChildViewById(view, 2131361882) as AdView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361882))
        val checkBox = ViewBindings.findChildViewById(view, 2131362014) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362014))
        val edtName = ViewBindings.findChildViewById(view, 2131362108) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362108))
        val edtCalcium = ViewBindings.findChildViewById(view, 2131362113) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362113))
        val edtCalories = ViewBindings.findChildViewById(view, 2131362114) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362114))
        val edtCarbohydrate = ViewBindings.findChildViewById(view, 2131362115) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362115))
        val edtCholesterol = ViewBindings.findChildViewById(view, 2131362116) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362116))
        val edtFat = ViewBindings.findChildViewById(view, 2131362117) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362117))
        val edtFiber = ViewBindings.findChildViewById(view, 2131362118) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362118))
        val edtIron = ViewBindings.findChildViewById(view, 2131362120) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362120))
        val edtPotassium = ViewBindings.findChildViewById(view, 2131362122) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362122))
        val edtProtein = ViewBindings.findChildViewById(view, 2131362123) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362123))
        val edtSaturatedFat = ViewBindings.findChildViewById(view, 2131362124) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362124))
        val edtSodium = ViewBindings.findChildViewById(view, 2131362125) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362125))
        val edtSugar = ViewBindings.findChildViewById(view, 2131362126) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362126))
        val edtTransFat = ViewBindings.findChildViewById(view, 2131362127) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362127))
        val edtVitaminA = ViewBindings.findChildViewById(view, 2131362128) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362128))
        val edtVitaminC = ViewBindings.findChildViewById(view, 2131362129) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362129))
        ViewBindings.findChildViewById(view, 2131362322) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362322))
        ViewBindings.findChildViewById(view, 2131362323) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362323))
        val layoutExtra = ViewBindings.findChildViewById(view, 2131362327) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362327))
        val txtCancel = ViewBindings.findChildViewById(view, 2131362816) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362816))
        val txtSave = ViewBindings.findChildViewById(view, 2131362916) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362916))
        // As with the other lookups, the root must be a RelativeLayout. The two LinearLayout
        // lookups just above only require those views to exist, and their results are discarded.
        val root = view as RelativeLayout
        binding = AddFoodBinding(
            root, adView, checkBox, edtName, edtCalcium,
            edtCalories, edtCarbohydrate, edtCholesterol, edtFat, edtFiber,
            edtIron, edtPotassium, edtProtein, edtSaturatedFat, edtSodium,
            edtSugar, edtTransFat, edtVitaminA, edtVitaminC, layoutExtra,
            txtCancel, txtSave
        )
        setContentView(root)
        // The keyboard opens when the screen appears, and the window content is resized rather
        // than covered by it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        settings = AppSettings.getInstance(this)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        firebaseAnalytics.a(bundle,"scr_add_food")
        val extras = intent.extras
        if (extras != null) {
            option = extras.getInt("OPTION", DEFAULT_VALUE)
        }
        if (option == 3) {
            // option can only be 3 when extras was non-null, so the safe call always reaches
            // getString here. FOOD_ITEM must hold Food JSON whose servings list is not empty,
            // since servings[0] throws on an empty list.
            val foodItem = extras?.getString("FOOD_ITEM")
            // The anonymous TypeToken subclass captures the Food type, so Gson knows what to build
            // from the JSON.
            val type = object : TypeToken<Food?>() {}.type
            food = Gson().fromJson(foodItem, type)
            val serving = food.servings[0]
            binding.edtName.setText(food.name)
            // Each nutrient is copied only when present, leaving its field empty otherwise.
            // toEngineeringString writes exponents in multiples of three, so 12.5 shows as "12.5"
            // but a value stored as 1.2E+4 shows as "12E+3".
            if (serving.calories != null) {
                binding.edtCalories.setText(serving.calories!!.toEngineeringString())
            }
            if (serving.calcium != null) {
                binding.edtCalcium.setText(serving.calcium!!.toEngineeringString())
            }
            if (serving.protein != null) {
                binding.edtProtein.setText(serving.protein!!.toEngineeringString())
            }
            if (serving.vitaminA != null) {
                binding.edtVitaminA.setText(serving.vitaminA!!.toEngineeringString())
            }
            if (serving.vitaminC != null) {
                binding.edtVitaminC.setText(serving.vitaminC!!.toEngineeringString())
            }
            if (serving.iron != null) {
                binding.edtIron.setText(serving.iron!!.toEngineeringString())
            }
            if (serving.cholesterol != null) {
                binding.edtCholesterol.setText(serving.cholesterol!!.toEngineeringString())
            }
            if (serving.carbohydrate != null) {
                binding.edtCarbohydrate.setText(serving.carbohydrate!!.toEngineeringString())
            }
            if (serving.fat != null) {
                binding.edtFat.setText(serving.fat!!.toEngineeringString())
            }
            if (serving.potassium != null) {
                binding.edtPotassium.setText(serving.potassium!!.toEngineeringString())
            }
            if (serving.sugar != null) {
                binding.edtSugar.setText(serving.sugar!!.toEngineeringString())
            }
            if (serving.transFat != null) {
                binding.edtTransFat.setText(serving.transFat!!.toEngineeringString())
            }
            if (serving.saturatedFat != null) {
                binding.edtSaturatedFat.setText(serving.saturatedFat!!.toEngineeringString())
            }
            if (serving.sodium != null) {
                binding.edtSodium.setText(serving.sodium!!.toEngineeringString())
            }
            if (serving.fiber != null) {
                binding.edtFiber.setText(serving.fiber!!.toEngineeringString())
            }
        }
        // The extra section starts hidden in both the new and the pre-filled case.
        binding.layoutExtra.visibility = View.GONE
        viewModel = ViewModelProvider(this)[NutritionViewModel::class.java]
        binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, 40))
        // Filters are installed after the pre-fill, so text set above is not passed through them;
        // they apply only to later edits. Calories get "9999.9" and every other nutrient "999.9",
        // and edtName gets no filter. Each is paired with LengthFilter(6), which rejects changes
        // past six characters, exactly the length of "9999.9".
        binding.edtCalories.filters = arrayOf<InputFilter>(RangeInputFilter("9999.9"), LengthFilter(6))
        binding.edtFat.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtCalcium.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtCarbohydrate.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtCholesterol.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtFiber.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtTransFat.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtSaturatedFat.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtSugar.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtSodium.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtPotassium.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtProtein.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtVitaminA.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtVitaminC.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        binding.edtIron.filters = arrayOf<InputFilter>(RangeInputFilter("999.9"), LengthFilter(6))
        // Save and cancel share the ClickRouter class and differ only in the integer code, 40 and
        // 41.
        binding.txtSave.setOnClickListener(ClickRouter(this, 40))
        binding.txtCancel.setOnClickListener(ClickRouter(this, 41))
        // adView is hidden before any request, and nothing in onCreate shows it again, even when a
        // request is made below.
        binding.adView.visibility = View.GONE
        // Unlike the setup screen, no connectivity check comes before the request; only the two
        // settings and the banner_food flag gate it.
        if (settings.canShowAds() && settings.isAdEnabled()) {
            if (RemoteConfig.getInstance().getBoolean("banner_food")) {
                val dispatcher = TaskDispatcher(8)
                val request = com.google.android.gms.ads.AdRequest(dispatcher)
                binding.adView.a(request)
                binding.adView.setAdListener(BannerAdListener(this, 0))
            }
        }

        val rootView = window.decorView
        // The DelayedAction runs on each global layout pass of the decor view while it is
        // registered, which includes the resizes caused by the keyboard.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(DelayedAction(this, 40))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The home (up) button is routed through onBackPressed, so it behaves like back, and
        // returning true marks it handled; other items go to the superclass.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
